/*
 * Details button of Indo_MenuActivity, which passes the track's title, path and size to the
 * activity's showDetails.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.view.View;

class ShowDetailsClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    ShowDetailsClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike ShowInfoClickListener, this also passes the size. The activity stays open.
        activity.showDetails(activity.track.getTitle(),
                activity.track.getPath(),
                activity.track.getSize());

    }
}
