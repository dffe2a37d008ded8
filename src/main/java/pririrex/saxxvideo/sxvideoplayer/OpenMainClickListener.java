/*
 * View click handler that opens Indo_MainActivity with no transition animation;
 * Indo_Start_Activity is not finished, so back returns to it.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements View.OnClickListener {
    final Indo_Start_Activity activity;

    OpenMainClickListener(Indo_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Indo_MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
