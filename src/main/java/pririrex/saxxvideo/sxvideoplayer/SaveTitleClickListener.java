/*
 * View click handler that returns a non-empty title to the caller as EXTRA_ALBUM_TITLE with
 * RESULT_OK and then finishes; empty text shows a long empty_field toast and keeps the activity
 * open.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveTitleClickListener implements View.OnClickListener {
    final Indo_MakePlaylistActivity activity;

    SaveTitleClickListener(Indo_MakePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.titleInput.getText().toString();
        // The text is not trimmed here, so a title made only of spaces passes this check.
        if (title != null && title.length() > 0) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_ALBUM_TITLE", title));
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.empty_field, Toast.LENGTH_LONG).show();
        }
    }
}
