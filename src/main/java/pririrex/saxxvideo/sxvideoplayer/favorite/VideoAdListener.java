package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Ad callbacks for VideoGridFragment's interstitial. Only d() does any work; the other overrides
 * are left empty.
 */
class VideoAdListener extends AdListener {
    final VideoGridFragment videoFragment;

    VideoAdListener(VideoGridFragment videogridfragment) {
        super();
        videoFragment = videogridfragment;
    }

    public void a() {
    }

    public void onAdFailedToLoad(int i) {
    }

    public void c() {
    }

    // Shows a progress HUD and posts FavoriteRefresher after a short delay
    public void d() {
        // Any exception while building or showing the HUD is swallowed, and then no
        // FavoriteRefresher is posted.
        try {
            VideoGridFragment videogridfragment = videoFragment;
            Context context = videoFragment.getActivity();
            KProgressHUD hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).a("Showing Ad").a(false);
            // Kept on the fragment rather than in a local so code running later can reach this
            // same HUD.
            videogridfragment.progressHud = hud;
            videoFragment.progressHud.c();
            (new Handler()).postDelayed(new FavoriteRefresher(this), 350L);
        } catch (Exception exception) {
            return;
        }
    }

    public void e() {
    }
}
