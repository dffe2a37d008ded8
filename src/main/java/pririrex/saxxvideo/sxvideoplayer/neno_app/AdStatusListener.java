/*
 * Reacts to interstitial ad events for SettingsActivity. When an ad finishes loading, it stores a
 * new non-cancellable spinner in the activity's progressHud field and schedules DismissAdTask,
 * which later reads that same field and the activity's interstitialAd.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.os.Handler;

/**
 * Only onAdLoaded() does any work; the other callbacks are empty.
 */
class AdStatusListener extends com.google.android.gms.ads.AdListener {
   final SettingsActivity activity;

   AdStatusListener(SettingsActivity activity) {
      this.activity = activity;
   }

   public void onAdFailedToLoad(int errorCode) {
   }

   public void onAdClosed() {
   }

   public void onAdOpened() {
   }

   // Shows a short progress overlay, then displays the ad
   public void onAdLoaded() {
      try {
         this.activity.progressHud = com.kaopiz.kprogresshud.KProgressHUD.create(this.activity.activity);
         this.activity.progressHud.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
         this.activity.progressHud.setLabel("Showing Ad");
         this.activity.progressHud.setCancellable(false);
         this.activity.progressHud.show();
         // Handler() with no argument uses the current thread's looper, so DismissAdTask runs on
         // this thread after 400 ms.
         new Handler().postDelayed(new DismissAdTask(this), 400L);
      } catch (Exception ignored) {
      }

   }

   public void onAdImpression() {
   }
}
