/*
 * Runnable that renames a track's playlist row through FavoritesDb, reading the context, item,
 * playlist and new title from the ThreadStarterTask that owns it.
 */
package pririrex.saxxvideo.sxvideoplayer;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

class RenameTrackTask implements Runnable {
    final ThreadStarterTask owner;

    RenameTrackTask(ThreadStarterTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reaches item and playlist through ThreadStarterTask's RenameClickListener. title is
        // already trimmed.
        FavoritesDb.renameTrack(owner.owner.activity.getApplicationContext(),
                owner.owner.item, owner.owner.activity.playlist, owner.title);
    }
}
