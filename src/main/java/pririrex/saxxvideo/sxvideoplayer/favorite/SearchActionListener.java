package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchActionListener
        implements TextView.OnEditorActionListener {
    final SearchFragment searchFragment;

    SearchActionListener(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning true consumes it; other actions get the
        // default handling.
        if (i == 6) {
            searchFragment.performSearch();
            return true;
        } else {
            return false;
        }
    }
}
