package pririrex.saxxvideo.sxvideoplayer;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

class ExportTask implements Runnable {
    final ThreadStarterTask owner;

    ExportTask(ThreadStarterTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reaches item and playlist through ThreadStarterTask's RenameClickListener. path holds
        // the trimmed title, not a file path.
        FavoritesDb.renameTrack(owner.owner.activity.getApplicationContext(),
                owner.owner.item, owner.owner.activity.playlist, owner.path);
    }
}
