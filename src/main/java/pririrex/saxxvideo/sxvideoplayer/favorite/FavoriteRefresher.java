package pririrex.saxxvideo.sxvideoplayer.favorite;

/**
 * Runnable acting on the ad listener's fragment's progressHud and interstitialAd.
 */
class FavoriteRefresher implements Runnable {

    final VideoAdListener favoriteController;

    FavoriteRefresher(VideoAdListener favoriteController) {
        this.favoriteController = favoriteController;
    }

    @Override
    public void run() {
        favoriteController.videoFragment.progressHud.dismiss();
        favoriteController.videoFragment.interstitialAd.show();
    }
}
