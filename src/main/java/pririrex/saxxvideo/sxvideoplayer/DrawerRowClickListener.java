/*
 * Click handler for one drawer row, holding the adapter and the row's view holder. On a click it
 * works out the row's position from the row view's index in its parent, selects that position and
 * reports it to the adapter's listener.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.view.View;
import android.view.ViewGroup;

/**
 * Marks the clicked drawer row as selected and tells the adapter's listener its position.
 */
class DrawerRowClickListener implements View.OnClickListener {
    final DrawerAdapter adapter;
    final DrawerAdapter.ViewHolder viewHolder;

    DrawerRowClickListener(DrawerAdapter adapter, DrawerAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The rows are laid out in adapter order, so the row's place in the list is its position.
        int position = ((ViewGroup) viewHolder.itemView.getParent()).indexOfChild(viewHolder.itemView);
        // The selection is updated before the listener runs, so the adapter's state already
        // matches by the time Indo_MainActivity swaps the section.
        adapter.setSelectedIndex(position);
        adapter.listener.onItemSelected(position);
    }
}
