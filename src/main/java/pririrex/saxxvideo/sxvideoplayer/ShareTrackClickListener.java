/*
 * View click handler that shares the current track through a chooser built from an ACTION_SEND
 * intent, with the stream given as a file URI built from the track's path. If no app can handle
 * the intent, it shows a cannot_share toast instead. The menu activity finishes in either case.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

class ShareTrackClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    ShareTrackClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("xxvideo/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + activity.track.getPath()));
        if (AppUtils.canHandleIntent(activity, shareIntent)) {
            activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share)));
        } else {
            Toast.makeText(activity, R.string.cannot_share, Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
