/*
 * Runs the same search as the search button when the keyboard's Done key is pressed in the search
 * box, calling SearchFragment.performSearch(), which reads the box's current text.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener
        implements TextView.OnEditorActionListener {
    final SearchFragment searchFragment;

    SearchActionListener(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        // Returning true consumes Done; other actions get the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            searchFragment.performSearch();
            return true;
        } else {
            return false;
        }
    }
}
