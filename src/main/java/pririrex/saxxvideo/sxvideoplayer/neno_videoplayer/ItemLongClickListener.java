/*
 * Opens the activity's menu for the video under a long-pressed row.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.view.View;
import android.widget.AdapterView;

import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final VideoPlayerActivity activity;

    ItemLongClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Uses the row position as an index into the activity's videos list.
        VideoItem item = activity.videos.get(position);
        activity.openMenu(item);

        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
