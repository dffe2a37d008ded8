package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.Activity;
import android.content.DialogInterface;

import pririrex.saxxvideo.sxvideoplayer.adapter.DragCursorAdapter;
import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;

import java.util.LinkedList;

/**
 * Confirm button of the drag dialog: saves the dragged order of the current playlist, then shows
 * a fresh favorites screen.
 */
class FavoriteConfirmListener implements DialogInterface.OnClickListener {
	final FavoriteFragment fragment;
	final DragCursorAdapter dragAdapter;
	final Activity activity;

	FavoriteConfirmListener(FavoriteFragment fragment, DragCursorAdapter dragAdapter, Activity activity) {
		this.fragment = fragment;
		this.dragAdapter = dragAdapter;
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		LinkedList<String> orderedIds = dragAdapter.getOrderedIds();
		// playlistName is read at click time, not when the listener was built.
		FavoritesDb.savePlaylistOrder(activity, orderedIds, fragment.playlistName);
		// A new FavoriteFragment replaces the container, so the list is built again in the new
		// order.
		fragment.replaceContainerFragment(new FavoriteFragment());
		dialog.dismiss();
	}
}
