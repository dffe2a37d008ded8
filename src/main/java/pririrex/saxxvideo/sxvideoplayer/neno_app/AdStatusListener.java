package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.os.Handler;

/**
 * Only d() does any work; the other callbacks are empty.
 */
class AdStatusListener extends com.google.android.gms.ads.AdListener {
   final SettingsActivity activity;

   AdStatusListener(SettingsActivity activity) {
      this.activity = activity;
   }

   public void onAdFailedToLoad(int errorCode) {
   }

   public void a() {
   }

   public void c() {
   }

   // Shows a short progress overlay, then displays the ad
   public void d() {
      try {
         this.activity.progressHud = com.kaopiz.kprogresshud.KProgressHUD.create(this.activity.activity);
         this.activity.progressHud.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
         this.activity.progressHud.a("Showing Ad");
         this.activity.progressHud.a(false);
         this.activity.progressHud.c();
         (new Handler()).postDelayed(new DismissAdTask(this), 400L);
      } catch (Exception ignored) {
         ;
      }

   }

   public void e() {
   }
}
