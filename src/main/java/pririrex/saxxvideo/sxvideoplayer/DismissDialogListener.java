/*
 * Dialog button handler that dismisses its dialog without finishing the menu activity, so the user
 * stays on the menu.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivity activity;

    DismissDialogListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
