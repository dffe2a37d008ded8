/*
 * Plays a tapped recently viewed video. The adapter returns its Cursor placed on that row, and
 * playVideo receives it with the position and a false flag, where the search and bucket lists pass
 * true.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener
        implements AdapterView.OnItemClickListener {
    final VideoGridFragment videoFragment;

    VideoItemClickListener(VideoGridFragment videogridfragment) {
        videoFragment = videogridfragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Cursor cursor = (Cursor) adapterview.getItemAtPosition(i);
        videoFragment.playVideo(videoFragment.getActivity(), cursor, i, false);
    }
}
