// Stand-in for Play services' InterstitialAd (ads are not rebuilt): no network; loading succeeds
// by posting the listener's onAdLoaded(), and showing closes at once by posting its onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Nothing is fetched, so the unit id is not used.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is read when the post runs, so one set after this call is told too.
     */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /**
     * Shows the ad, which is closed at once.
     */
    public void show() {
        // Posts onAdClosed even before a load, with no onAdOpened; the real ad opens first and
        // closes on dismissal.
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
