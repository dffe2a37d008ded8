package pririrex.saxxvideo.sxvideoplayer.favorite;

/**
 * Posted 500 ms after SearchAdListener.onAdLoaded() stores progressHud, so that field is set by the time
 * this runs.
 */
class SearchAdDismissTask
        implements Runnable {
    final SearchAdListener searchAdListener;

    SearchAdDismissTask(SearchAdListener searchadlistener) {
        searchAdListener = searchadlistener;
    }

    // Closes the progress HUD and hands over to the interstitial
    public void run() {
        searchAdListener.searchFragment.progressHud.dismiss();
        searchAdListener.searchFragment.interstitialAd.show();
    }
}
