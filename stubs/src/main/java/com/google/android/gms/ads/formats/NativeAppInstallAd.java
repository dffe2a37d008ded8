// Stand-in for Play services' native app-install ad (ads are not rebuilt): a blank ad with a
// placeholder headline.
package com.google.android.gms.ads.formats;

/**
 * A native ad.
 */
public class NativeAppInstallAd {

    public CharSequence getHeadline() {
        return "Ad";
    }

    /**
     * Told when a native ad has loaded.
     */
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
