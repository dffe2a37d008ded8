/*
 * Runnable, run on its own thread, that removes the owner listener's item from the activity's
 * playlist through FavoritesDb, using the application context.
 */
package pririrex.saxxvideo.sxvideoplayer;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

class ClearTracksTask implements Runnable {
    final ClearTracksClickListener owner;

    ClearTracksTask(ClearTracksClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FavoritesDb.removeTrack(owner.activity.getApplicationContext(),
                owner.item, owner.activity.playlist);
    }
}
