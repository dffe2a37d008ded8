package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the chosen folder's videos and stores its name so populateSpinner can restore it.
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
		// The folder name is stored, not the index, as the folders' order can change between loads.
		fragment.getActivity().getPreferences(Context.MODE_PRIVATE).edit()
				.putString("SPINNER_CATEGORY", item).commit();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
