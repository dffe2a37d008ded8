/*
 * Routes clicks on the delete, drag and rename views to the matching FavoriteFragment dialog;
 * clicks from any other view id do nothing.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.View;

import pririrex.saxxvideo.sxvideoplayer.R;

class FavoriteActionListener implements View.OnClickListener {
	final FavoriteFragment fragment;

	FavoriteActionListener(FavoriteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.favoriteDelete:
			fragment.showDeletePlaylistDialog();
			break;
		case R.id.favoriteDrag:
			fragment.showDragDialog();
			break;
		case R.id.favoriteRename:
			fragment.showRenameDialog();
			break;
		}
	}
}
