/*
 * Responds to a sort choice by replacing the main content with a SortedVideoFragment for the
 * selected position. It then saves the position under "SPINNER_POSITION_SORT" so
 * CategoriesFragment restores it next time; a selection cleared to nothing changes neither.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.View;
import android.widget.AdapterView;

import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

class SortSpinnerListener
        implements android.widget.AdapterView.OnItemSelectedListener {
    final CategoriesFragment categoriesFragment;

    SortSpinnerListener(CategoriesFragment categoriesfragment) {
        categoriesFragment = categoriesfragment;
    }

    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        categoriesFragment.replaceMainFragment(SortedVideoFragment.newInstance(i));
        AppUtils.savePref(categoriesFragment.getActivity(), "SPINNER_POSITION_SORT", i);
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
