/*
 * Loader callbacks for CategoryFragment's folder names. The loader comes from FolderLoaders and
 * uses the application context, and each non-null result replaces the fragment's folders and
 * rebuilds its spinner.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import pririrex.saxxvideo.sxvideoplayer.loader.FolderLoaders;

import java.util.HashSet;

class FolderLoaderCallbacks implements LoaderManager.LoaderCallbacks<HashSet<String>> {
	final CategoryFragment fragment;

	FolderLoaderCallbacks(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadFinished(Loader<HashSet<String>> loader,HashSet<String> hashSet) {
			// A null result leaves the previous folders and spinner as they were.
			if ( hashSet != null) {
				fragment.folders = hashSet;
				fragment.populateSpinner(hashSet);

			}
	}

	@Override
	public Loader<HashSet<String>> onCreateLoader(int id, Bundle args) {
		return FolderLoaders.loadFolders(fragment.getActivity().getApplicationContext());
	}

	@Override
	public void onLoaderReset(Loader<HashSet<String>> loader) {

	}

}
