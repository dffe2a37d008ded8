/*
 * Cancels the rename dialog when its negative button is pressed.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.DialogInterface;

/**
 * Negative button of the rename dialog.
 */
class RenameCancelClickListener implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    RenameCancelClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * which is ignored: any press routed here cancels the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also triggers any cancel listener.
        dialog.cancel();
    }
}
