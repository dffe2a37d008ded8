/*
 * On the interstitial's load event, onAdLoaded shows a non-cancellable "Showing Ad" spinner and
 * stores it in SearchFragment.progressHud. It then posts SearchAdDismissTask to run 500 ms later,
 * which dismisses the spinner and shows the ad. If anything in onAdLoaded throws, the exception is
 * swallowed and every later step, including the post, is skipped.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Interstitial callbacks for SearchFragment. Only onAdLoaded() does any work.
 */
class SearchAdListener extends AdListener {
    final SearchFragment searchFragment;

    SearchAdListener(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int i) {
    }

    public void onAdOpened() {
    }

    // Shows a progress HUD and posts SearchAdDismissTask after a short delay
    public void onAdLoaded() {
        try {
            Context context = searchFragment.getActivity();
            KProgressHUD hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Showing Ad").setCancellable(false);
            searchFragment.progressHud = hud;
            searchFragment.progressHud.show();
            new Handler().postDelayed(new SearchAdDismissTask(this), 500L);
        } catch (Exception exception) {
        }
    }

    public void onAdImpression() {
    }
}
