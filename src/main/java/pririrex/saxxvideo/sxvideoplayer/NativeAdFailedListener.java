/*
 * Ad listener for Indo_Start_Activity whose only action, when a native ad fails to load, is a
 * short toast showing the numeric error code.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class NativeAdFailedListener extends AdListener {
    final Indo_Start_Activity activity;

    NativeAdFailedListener(Indo_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {

        Toast.makeText(activity, "Failed to load native ad: " + error, Toast.LENGTH_SHORT).show();

    }
}
