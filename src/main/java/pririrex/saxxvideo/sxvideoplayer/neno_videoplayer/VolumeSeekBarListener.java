/*
 * Volume bar listener: every progress change goes to the player's setVolume at once, and the final
 * value is saved through the app-wide MyApp instance only when the drag ends.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.widget.SeekBar;

import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoControllerView controller;

    VolumeSeekBarListener(VideoControllerView videoControllerView) {
        controller=videoControllerView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // VideoPlayerActivity scales this 0-100 value to 0.0-1.0.
        controller.player.setVolume(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        MyApp.getInstance().setPlayerVolume(progress);
    }
}
