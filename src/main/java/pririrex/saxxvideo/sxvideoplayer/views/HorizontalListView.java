/*
 * Lays out every adapter row side by side in onLayout, rebuilding all of them on each pass with no
 * view recycling, and scrolls by moving the view's scrollX. Every touch goes to a GestureDetector.
 * onScroll clamps scrolling to the laid-out width, while taps and long presses map the touch x,
 * shifted by scrollX, to a child index. Because every row exists as a child, added in adapter
 * order, a child index equals its adapter position. The DataSetObserver requests a new layout
 * whenever the adapter's data changes.
 */
package pririrex.saxxvideo.sxvideoplayer.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * An AdapterView that lays the adapter's rows out from left to right at the full height of the
 * view and scrolls them sideways by touch. A tap reaches the item click listener and a long press
 * the item long click listener, each with the position of the row under the finger.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is needed, or GestureDetector drops the rest of the gesture
                // and no scroll, tap or long press arrives.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The last child's right edge is the content width, since children are laid out
                // end to end from x = 0.
                int widest = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
                // dx is positive when the finger moves left, so adding it scrolls forward. The
                // result is clamped to 0..widest minus width: with 600 px of rows in a 400 px
                // view, scrollX stays within 0..200. When the content is narrower than the view,
                // min gives a negative number that max lifts to 0.
                scrollTo(Math.max(0, Math.min(getScrollX() + (int) dx, widest - getWidth())), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = positionAt(e);
                if (position >= 0) {
                    // performItemClick reaches the item click listener if one is set.
                    performItemClick(getChildAt(position), position, adapter.getItemId(position));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = positionAt(e);
                // The long-click listener is called directly here, so it must be checked for null
                // first.
                if (position >= 0 && getOnItemLongClickListener() != null) {
                    getOnItemLongClickListener().onItemLongClick(HorizontalListView.this,
                            getChildAt(position), position, adapter.getItemId(position));
                }
            }
        });
    }

    /**
     * Index of the row under the event, which is also its adapter position, or -1.
     */
    private int positionAt(MotionEvent e) {
        // Touch x is in view coordinates; adding scrollX converts it to the children's
        // coordinates. At scrollX 200, a touch at x 50 hits the child that spans x 250.
        int x = (int) e.getX() + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            if (x >= getChildAt(i).getLeft() && x < getChildAt(i).getRight()) {
                return i;
            }
        }
        // Returned when the touch lies past the last row.
        return -1;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters the previous adapter so its changes no longer trigger layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The new adapter is registered right away, so it must not be null.
        adapter.registerDataSetObserver(observer);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Builds every row afresh from the adapter, each as wide as it asks for.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // All children are dropped and rebuilt on every layout. getView receives a null
        // convertView, so it builds fresh views each time.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            // Rows without layout params wrap their width and fill the height.
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            // A positive width is measured exactly. WRAP_CONTENT and MATCH_PARENT are negative
            // constants, so they, like 0, measure unbounded, and the row takes its own content
            // width.
            int widthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Every row is forced to the view's height.
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            // x advances by each width, so rows 120 and 80 px wide sit at 0..120 and 120..200.
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Everything goes to the detector; the superclass touch handling never runs.
        return gestureDetector.onTouchEvent(event);
    }
}
