/*
 * Plays a tapped search result. The adapter's item at that position is its Cursor, placed on that
 * row, and playVideo receives it with the position and a true flag, as in
 * VideoMediaItemClickListener.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class SearchMediaItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final SearchMediaFragment searchMediaFragment;

    SearchMediaItemClickListener(SearchMediaFragment searchmediafragment) {
        searchMediaFragment = searchmediafragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Cursor cursor = (Cursor) adapterview.getItemAtPosition(i);
        searchMediaFragment.playVideo(searchMediaFragment.getActivity(), cursor, i, true);
    }
}
