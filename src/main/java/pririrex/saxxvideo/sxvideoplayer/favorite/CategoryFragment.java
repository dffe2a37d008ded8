/*
 * Folder picker screen. A framework loader collects video folder names, FolderLoaderCallbacks
 * passes them to populateSpinner, and the spinner's CategorySelectionListener loads the chosen
 * folder's videos into the main layout. The last chosen folder is kept in the activity's
 * preferences and restored whenever the spinner is rebuilt. When AppFlags.enabled is set, an
 * interstitial is also loaded and shown by CategoryAdListener.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.LoaderManager;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashSet;

public class CategoryFragment extends BaseFragment {
	/**
	 * Fixed id from a string hash, so every instance shares one loader in the activity's
	 * LoaderManager.
	 */
	private static final int loaderId = "Indo_MainCategories".hashCode();
	private Spinner spinner;
	/**
	 * Replaced by FolderLoaderCallbacks with each non-null load result.
	 */
	HashSet<String> folders = new HashSet<>();
	private LoaderManager.LoaderCallbacks<HashSet<String>> folderCallbacks = new FolderLoaderCallbacks(this);
	private ArrayAdapter<String> categoryAdapter;
	/**
	 * Set by CategoryAdListener and dismissed by DismissRunnable.
	 */
	KProgressHUD progressDialog;
	InterstitialAd interstitialAd;

	public CategoryFragment() { }

	@Override
	public View onCreateView(LayoutInflater  inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v  =  inflater.inflate(R.layout.indo_videos_and_categories, parent, false);
		spinner = v.findViewById(R.id.spinner);
		android.app.LoaderManager loaderManager = getActivity().getLoaderManager();
		// initLoader reuses an existing loader with this id, and forceLoad starts a fresh load
		// anyway, so folders are rescanned each time the view is created.
		loaderManager.initLoader(loaderId , savedInstanceState, folderCallbacks).forceLoad();


		interstitialAd = new InterstitialAd(getActivity());
		try {
			// Ads load only when the flag is set. Any exception, e.g. an empty adConfigs list,
			// silently skips ad setup.
			if (AppFlags.enabled) {
				interstitialAd.setAdUnitId(Indo_SplashScreen.adConfigs.get(0).interstitialId);
				interstitialAd.loadAd(new AdRequest.Builder().build());
				interstitialAd.setAdListener(new CategoryAdListener(this));
			}
		} catch (Exception e) {
		}

		return v;
	}

	void populateSpinner(HashSet<String> folders) {
		ArrayList<String> categories = new ArrayList<>();
		// The localized all entry is always index 0; folder names follow in the HashSet's
		// unspecified order.
		categories.add(getString(R.string.all));
		for (String s : folders) {
			categories.add(s);
		}
		categoryAdapter = new CategoryAdapter(getActivity(), categories.toArray(new String[0]), CategoryAdapter.CategoryMode.FOLDERS);
		categoryAdapter.setDropDownViewResource(R.layout.indo_simple_spinner_dropdown_item);
		spinner.setAdapter(categoryAdapter);
		spinner.setOnItemSelectedListener(new CategorySelectionListener(this));

		int position = categories.indexOf(getActivity().getPreferences(Context.MODE_PRIVATE)
				.getString("SPINNER_CATEGORY", categories.get(0)));
		// A stored folder that is gone falls back to 0, the "all" entry. Setting the selection
		// also fires CategorySelectionListener, which swaps the main fragment.
		if (position >= 0) {
			spinner.setSelection(position);
		} else spinner.setSelection(0);
	}



}
