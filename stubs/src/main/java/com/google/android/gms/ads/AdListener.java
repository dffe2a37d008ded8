// Stand-in for Play services' AdListener (ads are not rebuilt): the callbacks an ad reports to,
// all empty here.
package com.google.android.gms.ads;

/**
 * Told what happens to an ad.
 */
public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * The ad was closed.
     */
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    /**
     * The ad has loaded.
     */
    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
