/*
 * Dialog button handler for Indo_MenuActivitymain that starts RemoveTrackTask on a new thread and
 * finishes the activity straight away, so the removal can still be running after the activity
 * closes.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;

import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

class RemoveTracksClickListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivitymain activity;
    final VideoItem item;

    RemoveTracksClickListener(Indo_MenuActivitymain activity, VideoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new RemoveTrackTask(this)).start();
        activity.finish();
    }
}
