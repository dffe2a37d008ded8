/*
 * Reuses the parent's playlist list and new-playlist flow but overrides choose, so both paths end
 * by returning the chosen name rather than adding the track and playing it.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;

/**
 * The playlist chooser of the track menu (request 20): returns the chosen playlist as
 * EXTRA_PLAYLIST instead of playing the track.
 */
public class Indo_MoveToOtherPlaylistActivity extends Indo_MoveToPlaylistActivity {

    @Override
    void choose(String playlist) {
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_PLAYLIST", playlist));
        finish();
    }
}
