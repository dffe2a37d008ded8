/*
 * When CategoryFragment's interstitial finishes loading, covers the screen with a spinner and then
 * shows the ad; other ad events do nothing.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Listens on CategoryFragment's interstitial; only onAdLoaded() does any work.
 */
class CategoryAdListener extends AdListener {
	final CategoryFragment fragment;

	CategoryAdListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdLoaded() {
		try {
			// show ad overlay
			KProgressHUD progressHud = KProgressHUD.create(fragment.getActivity());
			progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
			progressHud.setLabel("Showing Ad");
			progressHud.setCancellable(false);
			// Stored on the fragment so DismissRunnable can dismiss this same HUD.
			fragment.progressDialog = progressHud;
			fragment.progressDialog.show();
			// After 400 ms the HUD is dismissed and the ad shown. If any earlier step throws, the
			// exception is swallowed and nothing is posted.
			new Handler().postDelayed(new DismissRunnable(this), 400);
		} catch (Exception e) {
		}
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdImpression() {
	}
}
