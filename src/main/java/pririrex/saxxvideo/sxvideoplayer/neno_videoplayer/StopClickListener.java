/*
 * Click handler that stops playback through the controller and then shows the controls again for
 * the standard hide timeout.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.view.View;

class StopClickListener implements View.OnClickListener {

    final VideoControllerView controller;

    StopClickListener(VideoControllerView videoControllerView) {
        controller=videoControllerView;
    }

    @Override
    public void onClick(View view) {
       controller.stopPlayer();
       controller.show(VideoControllerView.MEDIA_CONTROLS_HIDE_TIMEOUT);
    }
}
