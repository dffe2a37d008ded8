package pririrex.saxxvideo.sxvideoplayer.neno_app;

class DismissAdTask implements Runnable {
   final AdStatusListener listener;

   DismissAdTask(AdStatusListener listener) {
      this.listener = listener;
   }

   /**
    * Runs 400 ms after onAdLoaded() posts it: progressHud.dismiss() first, then interstitialAd.show().
    */
   public void run() {
      this.listener.activity.progressHud.dismiss();
      this.listener.activity.interstitialAd.show();
   }
}
