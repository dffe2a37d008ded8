/*
 * Connects the controller's seek bar to its player: a drag sets the shared dragging flag and
 * removes queued SHOW_PROGRESS messages, moves made by the user seek as they happen, and release
 * clears the flag and posts SHOW_PROGRESS again.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final VideoControllerView controller;

    SeekBarProgressListener(VideoControllerView videoControllerView) {
        controller=videoControllerView;
    }

    /**
     * Keeps the controls up while the thumb is dragged, and holds off SHOW_PROGRESS until the drag
     * ends.
     */
    public void onStartTrackingTouch(SeekBar bar) {
        controller.show(3600000);
        controller.dragging = true;
        controller.handler.removeMessages(VideoControllerView.SHOW_PROGRESS);
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (controller.player == null) {
            return;
        }
        // Changes set from code rather than by the user do not seek.
        if (!fromuser) {
            return;
        }
        // Progress is read as thousandths of the duration: 250 on a 120000 ms clip gives 30000 ms,
        // and the long cast keeps the product from overflowing int.
        long newposition = (long) controller.player.getDuration() * progress / 1000L;

        controller.player.seekTo((int) newposition);
        if (controller.positionText != null) {
            controller.positionText.setText( controller.formatTime( (int) newposition) );
        }
    }


    public void onStopTrackingTouch(SeekBar bar) {
        controller.dragging = false;
        controller.updateProgress();
        controller.updatePausePlay();
        controller.show(VideoControllerView.MEDIA_CONTROLS_HIDE_TIMEOUT);
        controller.handler.sendEmptyMessage(VideoControllerView.SHOW_PROGRESS);
    }
}
