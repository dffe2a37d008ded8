/*
 * On a dialog button press, starts a new thread running ClearTracksTask, which reads this
 * listener's activity and item, then finishes the activity at once without waiting for that
 * thread.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;

import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

class ClearTracksClickListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivity activity;
    final VideoItem item;

    ClearTracksClickListener(Indo_MenuActivity activity, VideoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new ClearTracksTask(this)).start();
        activity.finish();
    }
}
