/*
 * Posted by FavoritesAdListener: closes FavoriteFragment's spinner HUD, then shows its loaded
 * interstitial.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

class DismissAdRunnable implements Runnable {
	final FavoritesAdListener listener;

	DismissAdRunnable(FavoritesAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.progressDialog.dismiss();
		listener.fragment.interstitialAd.show();
	}
}
