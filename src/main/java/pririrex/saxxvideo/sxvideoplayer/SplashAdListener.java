/*
 * Drives the splash screen from its interstitial ad's callbacks: the ad is shown as soon as it
 * loads, while the opened, impression and clicked callbacks do nothing.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Both onAdFailedToLoad and onAdClosed() open Indo_Start_Activity without animation and finish the splash,
 * so back does not return to it.
 */
class SplashAdListener extends AdListener {
    final Indo_SplashScreen activity;

    SplashAdListener(Indo_SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        Intent intent = new Intent(activity, Indo_Start_Activity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {

        // Showing the ad at once means the start screen opens only after the user closes it,
        // through onAdClosed.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

        Intent intent = new Intent(activity, Indo_Start_Activity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }
}
