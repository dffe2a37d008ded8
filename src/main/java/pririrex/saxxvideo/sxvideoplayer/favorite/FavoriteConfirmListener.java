package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.Activity;
import android.content.DialogInterface;

import pririrex.saxxvideo.sxvideoplayer.adapter.DragCursorAdapter;
import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

import java.util.LinkedList;

/**
 * Confirm button of the selection dialog: adds the checked ids to the current playlist, then shows
 * a fresh favorites screen.
 */
class FavoriteConfirmListener implements DialogInterface.OnClickListener {
	final FavoriteFragment fragment;
	final DragCursorAdapter selection;
	final Activity activity;

	FavoriteConfirmListener(FavoriteFragment fragment, DragCursorAdapter selection, Activity activity) {
		this.fragment = fragment;
		this.selection = selection;
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		LinkedList<String> checkedIds = selection.getSelected();
		// playlistName is read at click time, not when the listener was built.
		FavoritesDb.addToPlaylist(activity, checkedIds, fragment.playlistName);
		// A new FavoriteFragment replaces the container, so the list is built again with the added
		// items.
		fragment. replaceContainerFragment(new FavoriteFragment());
		dialog.dismiss();
	}
}
