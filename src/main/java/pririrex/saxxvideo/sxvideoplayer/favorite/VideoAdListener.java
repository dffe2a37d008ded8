package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Ad callbacks for VideoGridFragment's interstitial. Only onAdLoaded() does any work; the other overrides
 * are left empty.
 */
class VideoAdListener extends AdListener {
    final VideoGridFragment videoFragment;

    VideoAdListener(VideoGridFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int i) {
    }

    public void onAdOpened() {
    }

    // Shows a progress HUD and posts VideoHudDismissTask after a short delay
    public void onAdLoaded() {
        // Any exception while building or showing the HUD is swallowed, and then no
        // VideoHudDismissTask is posted.
        try {
            Context context = videoFragment.getActivity();
            KProgressHUD hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Showing Ad").setCancellable(false);
            // Kept on the fragment rather than in a local so code running later can reach this
            // same HUD.
            videoFragment.progressHud = hud;
            videoFragment.progressHud.show();
            new Handler().postDelayed(new VideoHudDismissTask(this), 350L);
        } catch (Exception exception) {
        }
    }

    public void onAdImpression() {
    }
}
