/*
 * Click handler for a forward skip: with a player attached it seeks 15000 ms past the current
 * position, refreshes the controller's progress, shows the controls again for the standard
 * timeout, then calls playNext.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.view.View;

class FastForwardClickListener  implements View.OnClickListener{
    final VideoControllerView controller;

    FastForwardClickListener(VideoControllerView videoControllerView) {
        controller=videoControllerView;
    }

    public void onClick(View v) {
        int pos;

        if (controller.player == null) {
            return;
        }
        pos = controller.player.getCurrentPosition() + 15000;
        controller.player.seekTo(pos); // milliseconds
        controller.updateProgress();
        controller.show(VideoControllerView.MEDIA_CONTROLS_HIDE_TIMEOUT);
        controller.player.playNext();
    }
}
