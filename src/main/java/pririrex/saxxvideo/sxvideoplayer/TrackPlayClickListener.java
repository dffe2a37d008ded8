/*
 * View click handler that plays the menu activity's track in place when the menu was opened from a
 * playlist or the app instance already contains the video. Otherwise it sends the track to
 * Indo_MoveToPlaylistActivity and closes the menu.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;
import android.view.View;

import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;

class TrackPlayClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    TrackPlayClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // fromPlaylist is tested first, so containsVideo is only called when it is false.
        if (activity.fromPlaylist
                || MyApp.getInstance().containsVideo(activity.track)) {
            activity.playTrack(activity.track);
        } else {
            // new task, clearing the activities above the target
            activity.startActivity(
                    new Intent(activity, Indo_MoveToPlaylistActivity.class)
                            .putExtra("EXTRA_TRACK", activity.track).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        }
    }
}
