// Stand-in for androidx's DrawerLayout: a FrameLayout whose first child is the content and whose
// second child is the drawer panel, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Content with a drawer panel over it that opens and closes.
 */
public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(GONE);
        }
    }

    /**
     * Clears every listener, added ones too; androidx removes only the one this method set before.
     */
    public void setDrawerListener(DrawerListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /**
     * Ignores gravity and opens at once, without animation, telling listeners before returning,
     * unlike androidx.
     */
    public void openDrawer(int gravity) {
        openDrawer(getChildAt(1));
    }

    public void openDrawer(View drawerView) {
        if (drawerView.getVisibility() == VISIBLE) {
            return;
        }
        drawerView.setVisibility(VISIBLE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerOpened(drawerView);
        }
    }

    public void closeDrawer(int gravity) {
        closeDrawer(getChildAt(1));
    }

    public void closeDrawer(View drawerView) {
        if (drawerView.getVisibility() != VISIBLE) {
            return;
        }
        drawerView.setVisibility(GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerClosed(drawerView);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        return isDrawerOpen(getChildAt(1));
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    /**
     * Told when the drawer panel opens or closes.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
