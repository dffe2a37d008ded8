/*
 * SimpleCursorAdapter preset to the neno_row_search_video layout, mapping the from columns to the
 * to views. Flags are 0, so it neither requeries nor observes content changes.
 */
package pririrex.saxxvideo.sxvideoplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

import pririrex.saxxvideo.sxvideoplayer.R;

/**
 * Title suggestions under the search box, one neno_row_search_video row a matching video.
 */
public class SuggestionCursorAdapter extends SimpleCursorAdapter {

    public SuggestionCursorAdapter(Context context, Cursor cursor, String[] from, int[] to) {
        super(context, R.layout.neno_row_search_video, cursor, from, to, 0);
    }
}
