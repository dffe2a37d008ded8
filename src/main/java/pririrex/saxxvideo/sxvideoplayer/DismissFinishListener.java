/*
 * Dialog button handler that dismisses its dialog and then finishes the menu activity, closing the
 * menu along with it.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivity activity;

    DismissFinishListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();

    }
}
