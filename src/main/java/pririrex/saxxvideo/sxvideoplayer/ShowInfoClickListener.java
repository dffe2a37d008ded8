package pririrex.saxxvideo.sxvideoplayer;

import android.view.View;

class ShowInfoClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    ShowInfoClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes only title and path. ShowDetailsClickListener also passes the size.
        activity.showInfo(activity.track.getTitle(), activity.track.getPath());
    }
}
