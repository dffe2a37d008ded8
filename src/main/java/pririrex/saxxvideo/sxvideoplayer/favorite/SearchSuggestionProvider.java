/*
 * Connects the suggestion adapter's filtering to SearchFragment.querySuggestions, returning its
 * cursor of title matches for the typed text.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class SearchSuggestionProvider
        implements FilterQueryProvider {
    final SearchFragment searchFragment;

    SearchSuggestionProvider(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public Cursor runQuery(CharSequence charsequence) {
        return searchFragment.querySuggestions(charsequence);
    }
}
