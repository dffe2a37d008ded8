/*
 * Handles the OK button of the delete-playlist dialog. The dialog's checkbox is read at click time
 * and picks which of two deletion tasks runs. Each task runs on a new thread, so the database work
 * stays off the UI thread.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.CheckBox;

class DeletePlaylistClickListener implements DialogInterface.OnClickListener {

    final CheckBox checkBox;
    final Activity activity;
    final FavoriteFragment fragment;

    DeletePlaylistClickListener(FavoriteFragment fragment, CheckBox checkBox, Activity activity) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("checkbox.isChecked()", "" + checkBox.isChecked());
        if (checkBox.isChecked()) {
            new Thread(new DeletePlaylistWithVideosTask(this)).start();
        } else {
            new Thread(new DeletePlaylistTask(this)).start();
        }
    }
}
