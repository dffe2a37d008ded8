/*
 * View click handler that passes the menu activity's current track to its removeTrack method.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.view.View;

class RemoveTrackClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    RemoveTrackClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeTrack(activity.track);
    }
}
