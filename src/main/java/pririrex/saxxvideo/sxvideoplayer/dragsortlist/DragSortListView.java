/*
 * Turns one touch down and the following touch up into a single drop(from, to) on the adapter.
 * Only the two end rows count, and nothing is drawn while the finger moves. dragFrom is the only
 * state, and it is reset on every up.
 */
package pririrex.saxxvideo.sxvideoplayer.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged to a new place: the row touched down on moves to the row
 * the touch is lifted over, and the adapter is told through {@link DropListener}.
 */
public class DragSortListView extends ListView {

    /**
     * Implemented by the adapter of a DragSortListView.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    /**
     * The row under the last ACTION_DOWN, or INVALID_POSITION when that touch was outside any row
     * or between gestures.
     */
    private int dragFrom = INVALID_POSITION;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragFrom = position;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A lift over the same row, or outside any row, drops nothing. A down on row 2 and an
            // up on row 5 call drop(2, 5).
            if (dragFrom != INVALID_POSITION && position != INVALID_POSITION && position != dragFrom) {
                ((DropListener) getAdapter()).drop(dragFrom, position);
            }
            dragFrom = INVALID_POSITION;
        }
        // Every event is still passed on, so taps and scrolling keep working.
        return super.onTouchEvent(ev);
    }
}
