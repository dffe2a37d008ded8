/*
 * Dialog button handler that cancels its dialog, which for an Android dialog fires any cancel
 * listener and then dismisses it.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivity activity;

    CancelClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
