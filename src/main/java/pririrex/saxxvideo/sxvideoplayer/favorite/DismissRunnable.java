/*
 * Posted by CategoryAdListener: closes CategoryFragment's spinner HUD, then shows its
 * interstitial.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

class DismissRunnable implements Runnable {
	final CategoryAdListener listener;

	DismissRunnable(CategoryAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.progressDialog.dismiss();
		listener.fragment.interstitialAd.show();
	}
}
