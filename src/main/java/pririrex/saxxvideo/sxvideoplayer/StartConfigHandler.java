/*
 * Handles the JSON reply to Indo_Start_Activity's config request, copying only the integer success
 * field onto the activity. A failed request does nothing. A missing or non-numeric success field
 * prints the JSONException and leaves activity.success unchanged.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

class StartConfigHandler extends JsonHttpResponseHandler {

    final Indo_Start_Activity activity;

    StartConfigHandler(Indo_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        try {
            JSONObject jsonRootObject = new JSONObject(String.valueOf(response));

            activity.success = jsonRootObject.getInt("success");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
