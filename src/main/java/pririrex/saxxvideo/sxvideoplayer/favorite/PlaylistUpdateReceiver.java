/*
 * Answers every broadcast it receives by posting a VisibilityRetryRunnable on the fragment's
 * handler, 1000 ms later.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlaylistUpdateReceiver extends BroadcastReceiver {
	/**
	 * Its handler runs the posted work.
	 */
	final FavoriteFragment fragment;

	PlaylistUpdateReceiver(FavoriteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any broadcast waits a second, then starts a retry chain; each broadcast starts a chain
		// of its own.
		fragment.handler.postDelayed(new VisibilityRetryRunnable(this), 1000);
	}
}
