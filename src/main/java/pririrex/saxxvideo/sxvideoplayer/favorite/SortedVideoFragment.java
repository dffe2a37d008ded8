/*
 * Lists every MediaStore video, sorted by the integer code given to newInstance and kept in the
 * arguments under EXTRA_ID.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

public class SortedVideoFragment extends VideoMediaFragment {
	private int sortMode;

	public static SortedVideoFragment newInstance(int sortMode) {
		Bundle args = new Bundle();
		args.putInt("EXTRA_ID", sortMode);
		SortedVideoFragment fragment = new SortedVideoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so sortMode is already set when the superclass's onCreate
		// runs; a missing argument means 0, title ascending.
		sortMode = getArguments().getInt("EXTRA_ID", 0);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Loader<Cursor> createLoader(int loaderId, Bundle loaderArgs) {
		String order = null;
		// Codes come in pairs: 0 and 1 sort by title A to Z and Z to A, 2 and 3 by date added
		// newest and oldest first, 4 and 5 by duration shortest and longest first, 6 and 7 by size
		// smallest and largest first. Any other code leaves order null, so the provider's default
		// order applies.
		switch (sortMode) {
		case 0:
			order = MediaStore.Video.Media.TITLE + " ASC";
			break;
		case 1:
			order = MediaStore.Video.Media.TITLE + " DESC";
			break;
		case 2:
			order = MediaStore.Video.Media.DATE_ADDED + " DESC";
			break;
		case 3:
			order =  MediaStore.Video.Media.DATE_ADDED + " ASC";
			break;
		case 4:
			order =  MediaStore.Video.Media.DURATION + " ASC";
			break;
		case 5:
			order =  MediaStore.Video.Media.DURATION + " DESC";
			break;
		case 6:
			order =  MediaStore.Video.Media.SIZE + " ASC";
			break;
		case 7:
			order =  MediaStore.Video.Media.SIZE + " DESC";
			break;

		}
		// A null projection returns every column, which playVideo needs since it reads columns by
		// name.
		return new CursorLoader(getActivity(),
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
				null, order );
	}

}
