/*
 * Start screen that fetches the config again through StartConfigHandler. When AppFlags.enabled is
 * set, it also loads a native app-install ad for the first config's nativeId, with one listener
 * for a loaded ad and another for a failure. The start button goes to OpenMainClickListener.
 * backPressedOnce is shared between onBackPressed and ResetFlagTask.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Start screen: a native ad and the button to the main screen. Back has to be pressed twice to
 * leave.
 */
public class Indo_Start_Activity extends Activity {

    public int success;
    public boolean backPressedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_start);
        new AsyncHttpClient().get(getString(R.string.config_url), new StartConfigHandler(this));

        // The ad uses the entries already in Indo_SplashScreen.adConfigs; the fetch started above
        // cannot have called back yet, because this method is still running on the main thread.
        if (AppFlags.enabled) {
            new AdLoader.Builder(this, Indo_SplashScreen.adConfigs.get(0).nativeId)
                    .forAppInstallAd(new NativeAdLoadedListener(this))
                    .withAdListener(new NativeAdFailedListener(this))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

        findViewById(R.id.btn_start).setOnClickListener(new OpenMainClickListener(this));
    }

    /**
     * Puts the ad's headline into the ad view.
     */
    public static void populateAdView(Activity activity, NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        // Only the headline is set, so the other views in the ad layout keep their layout
        // defaults.
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set exits through the normal Back handling.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        // ResetFlagTask receives this activity and runs 2000 ms after the first press, on the main
        // thread's looper.
        new Handler().postDelayed(new ResetFlagTask(this), 2000);
    }
}
