/*
 * Dialog button handler that asks FavoritesDb.deleteFile to delete the file given by path and
 * name, finishing menuActivity when it returns true. A false result and any thrown exception both
 * show the same cannot_delete_file toast and leave the menu open. activity is the context for the
 * delete and the toasts.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final Indo_MenuActivity menuActivity;
    final Activity activity;
    final String path;
    final String name;

    DeleteClickListener(Indo_MenuActivity menuActivity, Activity activity, String path, String name) {
        this.menuActivity = menuActivity;
        this.activity = activity;
        this.path = path;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (FavoritesDb.deleteFile(activity, path, name)) {
                menuActivity.finish();
            } else {
                Toast.makeText(activity, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
        }
    }
}
