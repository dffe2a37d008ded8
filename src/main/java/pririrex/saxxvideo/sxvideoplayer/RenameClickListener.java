/*
 * Dialog button handler that takes the trimmed text of the input field as the new title for item.
 * An empty or all-whitespace entry shows an empty_field toast and keeps the activity open.
 * Otherwise the rename is handed to ThreadStarterTask on a new thread, and the activity finishes
 * without waiting.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

class RenameClickListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivity activity;
    final EditText input;
    final VideoItem item;

    RenameClickListener(Indo_MenuActivity activity, EditText input, VideoItem item) {
        this.activity = activity;
        this.input = input;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String title = input.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(activity, R.string.empty_field, Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new ThreadStarterTask(this, title)).start();
        activity.finish();
    }
}
