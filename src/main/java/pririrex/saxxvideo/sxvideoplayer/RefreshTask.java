package pririrex.saxxvideo.sxvideoplayer;

/**
 * Runnable that calls syncState() on the fragment's drawerToggle when it runs.
 */
class RefreshTask implements Runnable {
    final Indo_NavigationDrawerFragment fragment;

    RefreshTask(Indo_NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
