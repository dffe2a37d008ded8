/*
 * First screen: it requests config_url with AsyncHttpClient and gives the response to
 * ConfigResponseHandler, which holds this activity and later calls onConfigLoaded. onConfigLoaded
 * copies allCheckAd into AppFlags.enabled and loads an interstitial for the first config entry.
 * SplashAdListener takes over from there.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: fetches the ad config, then shows the interstitial, whose listener opens the
 * start screen.
 */
public class Indo_SplashScreen extends Activity {

    /**
     * The list is static so Indo_Start_Activity reads the same entries. It must hold at least one
     * entry before onConfigLoaded runs, or get(0) throws.
     */
    public static List<AdConfig> adConfigs = new ArrayList<>();

    public int success;
    public boolean allCheckAd;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_splash);
        new AsyncHttpClient().get(getString(R.string.config_url), new ConfigResponseHandler(this));
    }

    /**
     * Called by ConfigResponseHandler once the config is in adConfigs.
     */
    void onConfigLoaded() {
        // The flag is set before the ad loads, so the start screen sees it whether or not the ad
        // arrives.
        AppFlags.enabled = allCheckAd;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adConfigs.get(0).interstitialId);
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
