package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.View;
import android.widget.AdapterView;

import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

/**
 * Shows the chosen folder's videos and stores the index so populateSpinner can restore it.
 */
class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
	final CategoryFragment fragment;

	CategorySelectionListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
		String item = (String) parentView.getItemAtPosition(position);
		fragment.replaceMainFragment(BucketVideosFragment.newInstance(item));
		// Only the index is stored, not the folder name; index 0 is the "all" entry.
		AppUtils.savePref(fragment.getActivity(),
				"SPINNER_POSITION_CATEGORIES", position);

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
