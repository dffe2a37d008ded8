/*
 * Plays a tapped favorite. The cursor adapter returns its cursor moved to the tapped row,
 * playTrack reads that row, and save is always passed as true.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	final FavoriteFragment fragment;

	FavoriteItemClickListener(FavoriteFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		// play the clicked track
		Cursor cursor = (Cursor) list.getItemAtPosition(position);
		fragment.playTrack(fragment.getActivity(), cursor, position, true);
	}
}
