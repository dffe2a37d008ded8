/*
 * Click handler for a back skip: with a player attached it seeks 5000 ms before the current
 * position, refreshes the controller's progress, shows the controls again for the standard
 * timeout, then calls playPrevious.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.view.View;

class RewindClickListener implements View.OnClickListener {

    final VideoControllerView controller;

    RewindClickListener(VideoControllerView videoControllerView) {
        controller=videoControllerView;
    }

    public void onClick(View v) {
        int pos;

        if (controller.player == null) {
            return;
        }
        pos = controller.player.getCurrentPosition() - 5000;
        controller.player.seekTo(pos); // milliseconds
        controller.updateProgress();
        controller.show(VideoControllerView.MEDIA_CONTROLS_HIDE_TIMEOUT);
        controller.player.playPrevious();
    }
}
