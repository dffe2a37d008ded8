/*
 * ArrayAdapter that shows each entry string in indo_simple_spinner_dropdown_item.
 */
package pririrex.saxxvideo.sxvideoplayer.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import pririrex.saxxvideo.sxvideoplayer.R;

/**
 * Entries of the sort, folder and playlist spinners.
 */
public class CategoryAdapter extends ArrayAdapter<String> {

    /**
     * Which spinner the entries are for.
     */
    public enum CategoryMode {
        VIDEOS, FOLDERS, FAVORITE
    }

    public CategoryAdapter(Context context, String[] entries, CategoryMode mode) {
        // Since no text view id is given, ArrayAdapter needs this layout's root to be a TextView.
        super(context, R.layout.indo_simple_spinner_dropdown_item, entries);
    }
}
