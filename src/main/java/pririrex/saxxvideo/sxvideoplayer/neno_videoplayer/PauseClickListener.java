/*
 * Pause button handler that flips playback on its VideoControllerView and passes
 * MEDIA_CONTROLS_HIDE_TIMEOUT to show().
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.view.View;

class PauseClickListener implements View.OnClickListener {

    final VideoControllerView controller;

    PauseClickListener(VideoControllerView videoControllerView) {
        controller=videoControllerView;
    }

    /**
     * Toggles pause and resume, then shows the controller again so it stays up after the tap.
     */
    public void onClick(View v) {
        controller.togglePlayback();
        controller.show(VideoControllerView.MEDIA_CONTROLS_HIDE_TIMEOUT);
    }
}
