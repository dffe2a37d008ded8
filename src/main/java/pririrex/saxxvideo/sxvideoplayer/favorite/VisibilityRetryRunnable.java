/*
 * Waits for the receiver's fragment to become visible, checking again every second, then calls
 * loadPlaylists once and stops re-posting.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

class VisibilityRetryRunnable implements Runnable {
	final PlaylistUpdateReceiver receiver;

	VisibilityRetryRunnable(PlaylistUpdateReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		if (receiver.fragment.isVisible()) {
			receiver.fragment.loadPlaylists();
		} else {
			receiver.fragment.handler.postDelayed(this, 1000);
		}
	}
}
