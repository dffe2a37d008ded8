/*
 * Abstract base for fragments that show one Cursor loader in a SimpleCursorAdapter; subclasses
 * supply the loader through createLoader and set adapter themselves.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;

public abstract class CursorFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	protected final String tag2 = getClass().getSimpleName();
	protected Class<?> clazz = getClass();
	protected Cursor cursor;
	protected SimpleCursorAdapter adapter;
	/**
	 * Hash of the runtime class's simple name, so subclasses get different ids unless their names
	 * hash alike.
	 */
	protected int loaderId = clazz.getSimpleName().hashCode();
	protected boolean loadEnabled = true;

	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// Results are dropped while adapter is still null; otherwise cursor keeps the latest
		// delivered result.
		if (adapter != null && data != null) {
			adapter.swapCursor(data);
			this.cursor = data;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(false);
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
