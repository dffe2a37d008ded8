/*
 * Handles a tap on a playlist row: makes that video current, restarts playback with it, hides the
 * list and refreshes the adapter.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final VideoPlayerActivity activity;

    ItemClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row position indexes the activity's videos list directly, so list rows must keep
        // that list's order.
        activity.position = position;
        activity.currentVideo = activity.videos.get(activity.position);

        activity.stopPlayback();
        activity.startPlayback(activity.currentVideo);
        activity.listView.setVisibility(View.GONE);
        activity.refreshAdapter();
    }
}
