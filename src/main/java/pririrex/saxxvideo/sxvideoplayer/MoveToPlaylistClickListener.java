/*
 * View click handler that opens Indo_MoveToOtherPlaylistActivity for a result, passing the current
 * track as EXTRA_TRACK under request code 20, the code the reply comes back with.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;
import android.view.View;

class MoveToPlaylistClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    MoveToPlaylistClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(activity, Indo_MoveToOtherPlaylistActivity.class)
                        .putExtra("EXTRA_TRACK", activity.track), 20);
    }
}
