// Stand-in for Play services' NativeAppInstallAdView (ads are not rebuilt): a plain FrameLayout
// holding the ad's views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a native ad is shown in.
 */
public class NativeAppInstallAdView extends FrameLayout {

    /**
     * Has no setNativeAd or asset-view setters.
     */
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
