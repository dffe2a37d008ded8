/*
 * When a suggestion is picked, runs SearchFragment.performSearch(), which searches for the text
 * now in the box rather than for the tapped row itself.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final SearchFragment searchFragment;

    SuggestionClickListener(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        searchFragment.performSearch();
    }
}
