package pririrex.saxxvideo.sxvideoplayer;

import android.view.View;

class TrackActionClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    TrackActionClickListener(Indo_MenuActivity activity) {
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
