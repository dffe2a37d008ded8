/*
 * Touch handler for one drawer row that highlights the row at its index in the parent view when a
 * finger first goes down.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Highlights a drawer row when it is touched; the touch still goes on to the click listener.
 */
class DrawerRowTouchListener implements View.OnTouchListener {
    final DrawerAdapter adapter;
    final DrawerAdapter.ViewHolder viewHolder;

    DrawerRowTouchListener(DrawerAdapter adapter, DrawerAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN counts, so move, up and cancel events leave the highlight as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.setHighlightedIndex(((ViewGroup) viewHolder.itemView.getParent()).indexOfChild(viewHolder.itemView));
        }
        // Returning false leaves the event unconsumed, which lets the view's normal click handling
        // run afterwards.
        return false;
    }
}
