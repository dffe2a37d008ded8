/*
 * Gives the text placed into the search box when a suggestion is picked: the row's "title" column,
 * read by name from the suggestion cursor.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

class SuggestionTitleConverter
        implements SimpleCursorAdapter.CursorToStringConverter {
    final SearchFragment searchFragment;

    SuggestionTitleConverter(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public CharSequence convertToString(Cursor cursor) {
        int i = cursor.getColumnIndex("title");
        return cursor.getString(i);
    }
}
