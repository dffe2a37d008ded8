/*
 * Checks the rename dialog's input when OK is pressed and, if it passes, starts a
 * FavoriteUpdateTask on a new thread. Rejected input only shows a long toast and changes nothing.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import pririrex.saxxvideo.sxvideoplayer.R;

class RenameClickListener implements DialogInterface.OnClickListener {

    final EditText titleEdit;
    final FavoriteFragment fragment;
    final Activity activity;

    RenameClickListener(FavoriteFragment fragment, EditText titleEdit, Activity activity) {
        this.fragment = fragment;
        this.titleEdit = titleEdit;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newName = titleEdit.getText().toString().trim();
        // The input is compared after trimming, so "  Rock " for a playlist named "Rock" counts as
        // unchanged. This check runs before the empty check, so whitespace-only input becomes ""
        // and gets the empty-field toast.
        if (newName.equals(fragment.playlistName)) {
            Toast.makeText(activity, R.string.msg_nothing_update,
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(newName)) {
            Toast.makeText(activity, R.string.msg_cannot_edit_empty_filed,
                    Toast.LENGTH_LONG).show();
        } else {
            new Thread(new FavoriteUpdateTask(this, newName)).start();
        }

    }
}
