// Stand-in for Play services' AdLoader (ads are not rebuilt): no network; loading posts a blank
// native ad to the app-install listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.f;

/**
 * Loads native ads.
 */
public class AdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final f.a_2 appInstallListener;

    private AdLoader(f.a_2 appInstallListener) {
        this.appInstallListener = appInstallListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> appInstallListener.a(new f()));
    }

    /**
     * Builds an AdLoader for one ad unit.
     */
    public static class Builder {
        private f.a_2 appInstallListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(f.a_2 listener) {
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
