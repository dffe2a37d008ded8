// Stand-in for Play services' AdLoader (ads are not rebuilt): no network; loading posts a blank
// native ad to the app-install listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Loads native ads.
 */
public class AdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;

    private AdLoader(NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener) {
        this.appInstallListener = appInstallListener;
    }

    public void loadAd(AdRequest request) {
        // Ignores the request and always posts a blank ad, where the real loader fetches one and
        // may fail.
        handler.post(() -> appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd()));
    }

    /**
     * Builds an AdLoader for one ad unit.
     */
    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;

        /**
         * Context and unit id unused.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        /**
         * Told when loading fails, which it does not here.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(appInstallListener);
        }
    }
}
