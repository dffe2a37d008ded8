/*
 * Handles the JSON reply to the splash screen's config request. On success it stores the success
 * code on the activity. When that code is 1, it rebuilds the static Indo_SplashScreen.adConfigs
 * list with one AdConfig per element of the data array and then calls onConfigLoaded. A failed
 * request is only logged, and a parse error is only printed, so in neither case is onConfigLoaded
 * reached.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ConfigResponseHandler extends JsonHttpResponseHandler {

    final Indo_SplashScreen activity;

    ConfigResponseHandler(Indo_SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.e("Response : ", responseString);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        try {
            JSONObject jsonRootObject = new JSONObject(String.valueOf(response));

            // getInt throws JSONException when success is missing or not numeric, which jumps to
            // the catch before adConfigs is touched.
            activity.success = jsonRootObject.getInt("success");

            if (activity.success == 1) {

                JSONArray jsonArray = jsonRootObject.getJSONArray("data");

                // Each entry appends one AdConfig. adConfigs is static, so it is cleared first and a
                // second response replaces the earlier entries.
                Indo_SplashScreen.adConfigs.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Log.i("ARRAY : ", "" + jsonObject);

                    // Overwritten on every pass, so after the loop the activity holds the last
                    // entry's flag; with a data array of three entries, the third entry's
                    // all_checkad value remains.
                    activity.allCheckAd = jsonObject.getBoolean("all_checkad");

                    // getString throws if any of these six keys is missing. That aborts the loop
                    // midway: entries already added stay in adConfigs, and onConfigLoaded is
                    // skipped.
                    String appId = jsonObject.getString("admob_appid");
                    String banner = jsonObject.getString("admob_bannerid");
                    String interstitial = jsonObject.getString("admob_interid");
                    String nativeId = jsonObject.getString("admob_nativid");
                    String packageName = jsonObject.getString("packagename");
                    String imageUrl = jsonObject.getString("img_url");

                    AdConfig adConfig = new AdConfig();
                    adConfig.setAllCheckAd(activity.allCheckAd);

                    adConfig.setAppId(appId);
                    adConfig.setBannerId(banner);
                    adConfig.setInterstitialId(interstitial);
                    adConfig.setNativeId(nativeId);
                    adConfig.setPackageName(packageName);
                    adConfig.setImageUrl(imageUrl);

                    Indo_SplashScreen.adConfigs.add(adConfig);

                }

                activity.onConfigLoaded();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
