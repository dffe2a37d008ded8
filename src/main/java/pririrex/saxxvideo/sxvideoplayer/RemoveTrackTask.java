/*
 * Runnable, started by RemoveTracksClickListener on its own thread, that removes the listener's
 * item from the activity's playlist through FavoritesDb, using the application context.
 */
package pririrex.saxxvideo.sxvideoplayer;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

class RemoveTrackTask implements Runnable {
    final RemoveTracksClickListener owner;

    RemoveTrackTask(RemoveTracksClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FavoritesDb.removeTrack(owner.activity.getApplicationContext(), owner.item, owner.activity.playlist);
    }
}
