/*
 * Runs SearchFragment.performSearch() when the search button is tapped, searching for the text
 * currently in the box.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.View;

class SearchButtonClickListener
        implements android.view.View.OnClickListener {
    final SearchFragment searchFragment;

    SearchButtonClickListener(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public void onClick(View view) {
        searchFragment.performSearch();
    }

}
