/*
 * Plays a tapped video from a VideoMediaFragment list. The adapter returns its Cursor placed on
 * that row, and playVideo receives it with the position and a true flag.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class VideoMediaItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final VideoMediaFragment videoMediaFragment;

    VideoMediaItemClickListener(VideoMediaFragment videomediafragment) {
        videoMediaFragment = videomediafragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Cursor cursor = (Cursor) adapterview.getItemAtPosition(i);
        videoMediaFragment.playVideo(videoMediaFragment.getActivity(), cursor, i, true);
    }
}
