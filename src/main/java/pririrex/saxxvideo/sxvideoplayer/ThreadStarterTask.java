/*
 * Runnable whose run starts one more thread running RenameTrackTask, passing itself so that task
 * can read owner and title.
 */
package pririrex.saxxvideo.sxvideoplayer;

class ThreadStarterTask implements Runnable {
    final RenameClickListener owner;
    final String title;

    ThreadStarterTask(RenameClickListener owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    @Override
    public void run() {
        new Thread(new RenameTrackTask(this)).start();
    }
}
