/*
 * Holds one entry of the ad config: ad unit ids for interstitial, native and banner ads, plus an
 * app id, a package name, an image url and a flag, all filled through setters. Only interstitialId
 * and nativeId are public, and they are the two fields read straight from adConfigs.get(0) by the
 * splash and start screens.
 */
package pririrex.saxxvideo.sxvideoplayer;

/**
 * One entry of the ad config response: the ad unit ids and the flags that come with them.
 */
public class AdConfig {
    public String interstitialId;
    public String nativeId;
    private boolean allCheckAd;
    private String appId;
    private String bannerId;
    private String packageName;
    private String imageUrl;

    public void setAllCheckAd(boolean allCheckAd) {
        this.allCheckAd = allCheckAd;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
