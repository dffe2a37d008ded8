/*
 * Dismisses the fragment's progress HUD and then shows its interstitial ad, on whatever thread
 * runs it.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

/**
 * Runnable acting on the ad listener's fragment's progressHud and interstitialAd.
 */
class VideoHudDismissTask implements Runnable {

    final VideoAdListener videoAdListener;

    VideoHudDismissTask(VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    @Override
    public void run() {
        // Dismissing first means the HUD is gone before the ad appears.
        videoAdListener.videoFragment.progressHud.dismiss();
        videoAdListener.videoFragment.interstitialAd.show();
    }
}
