/*
 * Abstract base like CursorFragment but for fragments with an AbsListView: subclasses build the
 * loader in createLoader and own the adapter and list view. It keeps no cursor or loader id of its
 * own.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.SimpleCursorAdapter;

public abstract class ListCursorFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	protected final String tag3 = getClass().getSimpleName();
	protected Class<?> clazz = getClass();
	protected AbsListView listView;
	protected  SimpleCursorAdapter adapter;
	protected boolean loadEnabled = true;

	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// Nothing is shown until adapter is set; a null result is ignored, and onLoaderReset
		// clears the adapter.
		if (adapter != null  && data != null) {
			adapter.swapCursor(data);
		}
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return createLoader(id, args);
	}

	protected abstract Loader<Cursor> createLoader(int id, Bundle args);

	public void onLoaderReset(Loader<Cursor> loader) {
		if (adapter != null) {
			adapter.swapCursor(null);
		}
	}
}
