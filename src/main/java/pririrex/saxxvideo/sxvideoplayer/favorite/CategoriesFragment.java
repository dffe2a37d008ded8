/*
 * Builds the categories screen around a sort spinner. The spinner's position is saved under
 * "SPINNER_POSITION_SORT" and restored each time the view is created. SortSpinnerListener answers
 * a selection by replacing the main content with a SortedVideoFragment for that position. When
 * AppFlags.enabled is set, the screen also starts loading an interstitial from the first entry of
 * Indo_SplashScreen.adConfigs. interstitialAd and progressHud are package-visible so
 * CategoriesAdListener and its delayed task can show and dismiss them.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import pririrex.saxxvideo.sxvideoplayer.AppFlags;
import pririrex.saxxvideo.sxvideoplayer.Indo_SplashScreen;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.adapter.CategoryAdapter;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

public class CategoriesFragment extends BaseFragment {

    private static final int key = "Indo_MainCategories".hashCode();
    private Spinner sortSpinner;
    private ArrayAdapter<String> sortAdapter;
    InterstitialAd interstitialAd;
    KProgressHUD progressHud;

    public CategoriesFragment() {
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.indo_videos_and_categories, viewgroup, false);
        setupSpinner(view);

        // Created even when ads are disabled, so the field is never null after onCreateView.
        interstitialAd = new InterstitialAd(getActivity());
        try {
            // Setup failures, e.g. an empty adConfigs, are swallowed and the screen shows
            // without an ad.
            if (AppFlags.enabled)
                try {
                    interstitialAd.setAdUnitId(Indo_SplashScreen.adConfigs.get(0).interstitialId);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new CategoriesAdListener(this));
                } catch (Exception exception) {
                }
        } catch (Exception exception) {


        }

        return view;
    }

    private void setupSpinner(View view) {
        sortSpinner = view.findViewById(R.id.spinner);
        String[] entries = getResources().getStringArray(R.array.entries_sort);
        sortAdapter = new CategoryAdapter(getActivity(), entries, CategoryAdapter.CategoryMode.VIDEOS);
        sortAdapter.setDropDownViewResource(R.layout.indo_simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);
        sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
        // A saved index past the end, e.g. 5 with three entries, falls back to 0; 0 is also the
        // default when nothing is saved.
        int i = AppUtils.loadPref(getActivity(), "SPINNER_POSITION_SORT", 0);
        if (i < sortAdapter.getCount()) {
            sortSpinner.setSelection(i);
        } else {
            sortSpinner.setSelection(0);
        }
    }

}
