/*
 * Dialog button handler that dismisses its dialog and leaves the menu activity running.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;

class HideDialogListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivity activity;

    HideDialogListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
