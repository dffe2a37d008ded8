/*
 * Playlist-row menu opened by FavoriteCursorAdapter with a track and its playlist name. Its only
 * button opens a confirm dialog whose OK goes to RemoveTracksClickListener and whose cancel goes
 * to DismissOnlyListener.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

/**
 * Menu of a playlist row: removes EXTRA_TRACK from EXTRA_PLAYLIST after asking.
 */
public class Indo_MenuActivitymain extends Indo_BaseActivity {
    String playlist;
    VideoItem track;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_menu_main);
        track = getIntent().getParcelableExtra("EXTRA_TRACK");
        playlist = getIntent().getStringExtra("EXTRA_PLAYLIST");
        findViewById(R.id.menuRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed until OK is pressed; the track is handed to the listener
                // together with this activity.
                new AlertDialog.Builder(Indo_MenuActivitymain.this)
                        .setTitle(R.string.dialog_remove_track)
                        .setPositiveButton(R.string.ok, new RemoveTracksClickListener(Indo_MenuActivitymain.this, track))
                        .setNegativeButton(R.string.cancel, new DismissOnlyListener(Indo_MenuActivitymain.this))
                        .show();
            }
        });
    }
}
