/*
 * Advances the activity to its next video whenever the current one finishes playing, unless the
 * activity's stopped flag is set.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayerActivity activity;

    CompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {

        if (!activity.stopped) {
            activity.playNext();
        }
    }
}
