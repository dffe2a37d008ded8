package pririrex.saxxvideo.sxvideoplayer.favorite;

/**
 * Posted 400 ms after CategoriesAdListener.onAdLoaded() stores progressHud, so that field is set by the
 * time this runs.
 */
class CategoriesHudDismissTask
        implements Runnable {
    final CategoriesAdListener categoriesAdListener;

    CategoriesHudDismissTask(CategoriesAdListener categoriesAdListener) {
        this.categoriesAdListener = categoriesAdListener;
    }

    // Closes the progress HUD and hands over to the interstitial
    public void run() {
        categoriesAdListener.categoriesFragment.progressHud.dismiss();
        categoriesAdListener.categoriesFragment.interstitialAd.show();
    }
}
