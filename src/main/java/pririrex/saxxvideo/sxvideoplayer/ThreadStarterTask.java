package pririrex.saxxvideo.sxvideoplayer;

class ThreadStarterTask implements Runnable {
    final RenameClickListener owner;
    final String path;

    ThreadStarterTask(RenameClickListener owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        // Starts yet another thread. This task itself already runs on a worker thread started by
        // RenameClickListener.
        new Thread(new ExportTask(this)).start();
    }
}
