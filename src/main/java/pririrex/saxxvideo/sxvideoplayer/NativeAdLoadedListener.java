/*
 * When an app-install native ad arrives, inflates the admob_nativ_ad layout, has
 * Indo_Start_Activity.populateAdView fill it from the ad, and shows it as the only child of the
 * fl_adplaceholder frame.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class NativeAdLoadedListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Indo_Start_Activity activity;

    NativeAdLoadedListener(Indo_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAd) {

        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.admob_nativ_ad, null);
        Indo_Start_Activity.populateAdView(activity, nativeAd, adView);
        // Clearing first keeps a later ad from stacking on top of an earlier one in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
