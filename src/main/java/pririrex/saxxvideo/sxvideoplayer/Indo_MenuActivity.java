/*
 * Action menu for one video, built from three intent extras: the track, its playlist name and
 * whether it came from a playlist. Each button hands off to a listener object that holds this
 * activity, and those listeners call back into the package-private fields and methods here. A move
 * to another playlist comes back through onActivityResult under request code 20. Rename and delete
 * are wired inline and open their dialogs directly.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

/**
 * Menu of one track (EXTRA_TRACK, in EXTRA_PLAYLIST when it comes from one): play, share, info,
 * details, remove, move to another playlist, open its folder, rename and delete.
 */
public class Indo_MenuActivity extends Indo_BaseActivity {
    /**
     * Every action reads this track, so a launch without EXTRA_TRACK fails on first use.
     */
    VideoItem track;
    /**
     * Null when the menu is opened from the video lists, because VideoCursorAdapter puts no
     * EXTRA_PLAYLIST.
     */
    String playlist;
    /**
     * False when the extra is absent, and VideoCursorAdapter sets it to false explicitly.
     */
    boolean fromPlaylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_menu);
        track = getIntent().getParcelableExtra("EXTRA_TRACK");
        playlist = getIntent().getStringExtra("EXTRA_PLAYLIST");
        fromPlaylist = getIntent().getBooleanExtra("EXTRA_IS_FAVORITE", false);

        findViewById(R.id.menuPlay).setOnClickListener(new TrackPlayClickListener(this));
        findViewById(R.id.menuShare).setOnClickListener(new ShareTrackClickListener(this));
        findViewById(R.id.menuInfo).setOnClickListener(new ShowInfoClickListener(this));
        findViewById(R.id.menuDetails).setOnClickListener(new ShowDetailsClickListener(this));
        findViewById(R.id.menuRemove).setOnClickListener(new RemoveTrackClickListener(this));
        findViewById(R.id.menuMove).setOnClickListener(new MoveToPlaylistClickListener(this));
        findViewById(R.id.menuOpenFolder).setOnClickListener(new OpenCategoryClickListener(this));
        findViewById(R.id.menuRename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        findViewById(R.id.menuDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file path is the dialog message, so the user sees exactly which file is
                // meant. Path and title are captured now and handed to DeleteClickListener for the
                // OK button.
                new AlertDialog.Builder(Indo_MenuActivity.this)
                        .setTitle(R.string.dialog_delete_file)
                        .setMessage(track.getPath())
                        .setPositiveButton(R.string.ok, new DeleteClickListener(Indo_MenuActivity.this,
                                Indo_MenuActivity.this, track.getPath(), track.getTitle()))
                        .setNegativeButton(R.string.cancel, new DismissDialogListener(Indo_MenuActivity.this))
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The playlist chosen in Indo_MoveToOtherPlaylistActivity: the track leaves its playlist
        // for that one.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // The track is removed from its old playlist before it is added to the new one, and
            // the menu closes only after both steps.
            FavoritesDb.removeTrack(this, track, playlist);
            // The static helper stamps the new row with the current time, the same way any other
            // add does.
            Indo_MoveToPlaylistActivity.addTrack(this, track, data.getStringExtra("EXTRA_PLAYLIST"));
            finish();
        }
    }

    /**
     * Asks before removing the track from its playlist.
     */
    void removeTrack(VideoItem item) {
        // The dialog itself changes nothing: OK hands the item to ClearTracksClickListener, and
        // cancel goes to CancelClickListener.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_remove_track)
                .setPositiveButton(R.string.ok, new ClearTracksClickListener(this, item))
                .setNegativeButton(R.string.cancel, new CancelClickListener(this))
                .show();
    }

    /**
     * The false flag is passed unchanged to AppUtils.playVideo, and the menu closes right after
     * playback starts.
     */
    void playTrack(VideoItem item) {
        AppUtils.playVideo(this, item, false);
        finish();
    }

    /**
     * Shows only the title and the path; showDetails shows the same dialog with the formatted size
     * added.
     */
    void showInfo(String title, String path) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(path)
                .setPositiveButton(R.string.ok, new HideDialogListener(this))
                .show();
    }

    /**
     * The message is the path, then a newline, then the details_size string filled with
     * AppUtils.formatSize(size). OK goes to DismissFinishListener.
     */
    void showDetails(String title, String path, long size) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(path + "\n" + getString(R.string.details_size, AppUtils.formatSize(size)))
                .setPositiveButton(R.string.ok, new DismissFinishListener(this))
                .show();
    }

    private void showRenameDialog() {
        // A null parent is passed because AlertDialog attaches the view itself, so the layout
        // params on the XML root are not applied.
        View rootView = getLayoutInflater().inflate(R.layout.neno_edit_video, null);
        EditText titleEdit = rootView.findViewById(R.id.titleEdit);
        // The field is prefilled with the current title. RenameClickListener is given this field
        // and the track for use when OK is pressed.
        titleEdit.setText(track.getTitle());
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_rename_video)
                .setView(rootView)
                .setPositiveButton(R.string.ok, new RenameClickListener(this, titleEdit, track))
                .setNegativeButton(R.string.cancel, new CloseDialogListener(this))
                .show();
    }
}
