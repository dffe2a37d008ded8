package pririrex.saxxvideo.sxvideoplayer.neno_app;

class DismissAdTask implements Runnable {
   final AdStatusListener listener;

   DismissAdTask(AdStatusListener listener) {
      this.listener = listener;
   }

   /**
    * Runs 400 ms after d() posts it: progressHud.a() first, then interstitialAd.a().
    */
   public void run() {
      this.listener.activity.progressHud.a();
      this.listener.activity.interstitialAd.a();
   }
}
