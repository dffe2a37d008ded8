/*
 * Renames the playlist on a background thread for the rename dialog, through FavoritesDb, then
 * broadcasts ACTION_UPDATE_MAIN_FAVORITE, the action that FavoriteFragment's receiver listens for.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Intent;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

class FavoriteUpdateTask implements Runnable {

    final RenameClickListener renameListener;
    final String newName;

    FavoriteUpdateTask(RenameClickListener renameListener, String newName) {
        this.renameListener = renameListener;
        this.newName = newName;
    }

    @Override
    public void run() {
        // The old name is read from the fragment when the thread runs, not captured when OK was
        // pressed.
        FavoritesDb.renamePlaylist(renameListener.activity,
                renameListener.fragment.playlistName, newName);
        renameListener.activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
    }
}
