/*
 * Handles the cancel button of the delete-playlist dialog; it only dismisses the dialog and starts
 * no task.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    DismissClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
