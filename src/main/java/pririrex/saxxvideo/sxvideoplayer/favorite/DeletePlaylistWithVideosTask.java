/*
 * Works like DeletePlaylistTask, but through removePlaylistWithVideos, which deletes the files
 * before dropping the playlist rows.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Intent;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

/**
 * Deletes the selected playlist together with its videos, off the UI thread.
 */
class DeletePlaylistWithVideosTask implements Runnable {

    final DeletePlaylistClickListener task;

    DeletePlaylistWithVideosTask(DeletePlaylistClickListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A false result, such as one file that could not be deleted, skips both the pref reset
        // and the broadcast, even though the playlist rows are already gone.
        if (FavoritesDb.removePlaylistWithVideos(task.activity.getApplicationContext(), task.fragment.playlistName)) {
            // The deleted entry's spinner index is gone, so the selection resets to "All videos".
            AppUtils.savePref(task.activity, "SPINNER_POSITION_FAVORITE", 0);
            task.activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
        }
    }
}
