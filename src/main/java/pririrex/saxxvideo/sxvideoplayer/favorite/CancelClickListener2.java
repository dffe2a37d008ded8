package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.DialogInterface;

/**
 * Negative button of the rename dialog.
 */
class CancelClickListener2 implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    CancelClickListener2(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also triggers any cancel listener.
        dialog.cancel();
    }
}
