/*
 * View click handler that finishes Indo_MakePlaylistActivity without setting a result, so the
 * caller gets RESULT_CANCELED unless a result was set earlier.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Indo_MakePlaylistActivity activity;

    FinishClickListener(Indo_MakePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
