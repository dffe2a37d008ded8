/*
 * Runnable that asks the input method manager, with no flags, to show the soft keyboard for
 * Indo_MakePlaylistActivity's title field.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
    final Indo_MakePlaylistActivity activity;

    ShowKeyboardTask(Indo_MakePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.titleInput, 0);
    }
}
