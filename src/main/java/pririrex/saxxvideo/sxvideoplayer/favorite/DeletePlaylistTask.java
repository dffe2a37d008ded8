/*
 * Runnable that removes the fragment's current playlist through FavoritesDb. On success it resets
 * the saved spinner position and broadcasts ACTION_UPDATE_MAIN_FAVORITE so listeners reload. It
 * reads the activity and the fragment's playlistName from the click listener it was given.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Intent;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

/**
 * Deletes only the selected playlist, keeping its videos, off the UI thread.
 */
class DeletePlaylistTask implements Runnable {

    final DeletePlaylistClickListener task;

    DeletePlaylistTask(DeletePlaylistClickListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The application context is passed. Nothing more happens when no playlist row matched.
        if (FavoritesDb.removePlaylist(task.activity.getApplicationContext(), task.fragment.playlistName)) {
            // The deleted entry's spinner index is gone, so the selection resets to "All videos".
            AppUtils.savePref(task.activity, "SPINNER_POSITION_FAVORITE", 0);
            task.activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
        }
    }
}
