/*
 * Turns the interstitial's load event into a short on-screen pause. onAdLoaded shows a
 * non-cancellable spinner labelled "Loading Ad" and stores it in the fragment's progressHud. 400
 * ms later CategoriesHudDismissTask dismisses it and shows the ad.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Interstitial callbacks for CategoriesFragment. Only onAdLoaded() does any work.
 */
class CategoriesAdListener extends AdListener {
    final CategoriesFragment categoriesFragment;

    CategoriesAdListener(CategoriesFragment categoriesFragment) {
        this.categoriesFragment = categoriesFragment;
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int i) {
    }

    public void onAdOpened() {
    }

    // Shows a progress HUD and posts CategoriesHudDismissTask after a short delay
    public void onAdLoaded() {
        // If anything here throws, it is swallowed and the remaining steps, including posting the
        // dismiss task, are skipped.
        try {
            Context context = categoriesFragment.getActivity();
            KProgressHUD hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Loading Ad").setCancellable(false);
            // Stored on the fragment because the delayed task reaches the HUD only through that
            // field.
            categoriesFragment.progressHud = hud;
            categoriesFragment.progressHud.show();
            new Handler().postDelayed(new CategoriesHudDismissTask(this), 400L);
        } catch (Exception exception) {
        }
    }

    public void onAdImpression() {
    }
}
