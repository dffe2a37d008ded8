/*
 * Dialog button handler for Indo_MenuActivitymain that only dismisses its dialog; the activity
 * stays open.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;

class DismissOnlyListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivitymain activity;

    DismissOnlyListener(Indo_MenuActivitymain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
