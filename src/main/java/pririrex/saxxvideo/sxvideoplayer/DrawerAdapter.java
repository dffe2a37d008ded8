/*
 * RecyclerView adapter for navigation drawer rows, each showing a DrawerItem's title with its icon
 * on the left. A row gets the selected_gray background when its position equals highlightedIndex
 * or selectedIndex. Both setters notify only the old and new rows, so other rows are not rebound.
 * Each holder gets its touch and click listeners once, when it is created.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    private List<DrawerItem> items;
    /**
     * Defaults to 0, so row 0 shows as highlighted until setHighlightedIndex moves the highlight.
     */
    private int highlightedIndex;
    /**
     * -1 means no selection; it never equals a bound position, because positions start at 0.
     */
    private int selectedIndex = -1;
    DrawerItemListener listener;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
        }
    }

    /**
     * The old and new indices reach notifyItemChanged only when they are non-negative, so passing
     * -1 clears the selection without touching a row.
     */
    final void setSelectedIndex(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;
        if (oldIndex >= 0) {
            notifyItemChanged(oldIndex);
        }
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Unlike setSelectedIndex, both indices go to notifyItemChanged with no range check.
     */
    public void setHighlightedIndex(int index) {
        int oldIndex = highlightedIndex;
        highlightedIndex = index;
        notifyItemChanged(oldIndex);
        notifyItemChanged(index);
    }

    public void setListener(DrawerItemListener l) {
        listener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.neno_drawer_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Listeners are attached once per holder at creation rather than on each bind, so a
        // recycled holder keeps the same listener objects.
        viewHolder.itemView.setOnTouchListener(
                new DrawerRowTouchListener(this, viewHolder));
        viewHolder.itemView.setOnClickListener(
                new DrawerRowClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.nameView.setText(items.get(position).getTitle());
        viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(items.get(position).getIcon(), null, null, null);
        // Either index makes a row gray: with highlightedIndex 2 and selectedIndex 4, rows 2 and 4
        // are both gray and all others are transparent.
        if (highlightedIndex == position || selectedIndex == position) {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.selected_gray));
        } else {
            // The explicit reset is needed because a recycled view may still carry the gray set
            // for its previous position.
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return items != null ? items.size() : 0;
    }

}
