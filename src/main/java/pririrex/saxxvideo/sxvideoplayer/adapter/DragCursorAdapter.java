/*
 * Cursor adapter for a drag-sortable list that keeps an index map instead of reordering the data:
 * order[i] is the cursor row shown at position i. drop edits the map, getView reads through it,
 * and getOrderedIds walks it to produce the track ids in their new order.
 */
package pririrex.saxxvideo.sxvideoplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

import pririrex.saxxvideo.sxvideoplayer.dragsortlist.DragSortListView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Shows a playlist's rows in the order the user drags them to; the cursor itself is not moved.
 */
public class DragCursorAdapter extends SimpleCursorAdapter implements DragSortListView.DropListener {
    /** Cursor positions in the order shown. */
    private final ArrayList<Integer> order = new ArrayList<>();

    public DragCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        // The map starts as the identity, 0 to count-1, and is built once from the cursor given
        // here.
        for (int i = 0; i < c.getCount(); i++) {
            order.add(i);
        }
    }

    @Override
    public void drop(int from, int to) {
        // A drop is a remove and then an insert. With order [0,1,2,3], drop(0,2) removes 0 to
        // leave [1,2,3] and inserts it at index 2, giving [1,2,0,3].
        order.add(to, order.remove(from));
        notifyDataSetChanged();
    }

    /**
     * The rows' track ids in the order shown.
     */
    public LinkedList<String> getOrderedIds() {
        LinkedList<String> ids = new LinkedList<>();
        Cursor c = getCursor();
        for (int position : order) {
            // This moves the adapter's own cursor, which afterwards sits on the last row in the
            // order.
            c.moveToPosition(position);
            ids.add(c.getString(c.getColumnIndex("track_id")));
        }
        return ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the view lookup is mapped; getItem and getItemId still use the position as given.
        return super.getView(order.get(position), convertView, parent);
    }
}
