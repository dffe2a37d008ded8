/*
 * Drives the video search screen. A tapped suggestion, the keyboard's Done key, the search button
 * and a chosen voice result all end in performSearch. That method reads searchText, hides the
 * keyboard and puts a SearchMediaFragment for that text into searchResultLayout. Suggestions come
 * from querySuggestions, which the adapter's filter calls with the typed text;
 * SuggestionTitleConverter turns a chosen row into its title. Voice results arrive in
 * onActivityResult and are offered in a dialog, and the interstitial fields are shared with
 * SearchAdListener.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import pririrex.saxxvideo.sxvideoplayer.AppFlags;
import pririrex.saxxvideo.sxvideoplayer.Indo_SplashScreen;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.adapter.SuggestionCursorAdapter;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment {

    /**
     * Package-visible so VoiceResultClickListener can write a chosen voice result into it before
     * searching.
     */
    AutoCompleteTextView searchText;
    private ImageView voiceButton;
    private SuggestionCursorAdapter suggestionAdapter;
    KProgressHUD progressHud;
    InterstitialAd interstitialAd;
    /**
     * Null until the first voice result; VoiceResultClickListener dismisses the dialog held here.
     */
    AlertDialog voiceResultDialog = null;


    public SearchFragment() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 10 with RESULT_OK is handled; cancelled or other results are
        // ignored.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // A missing or empty list shows the "nothing found" toast instead of the dialog.
                if (results != null && results.size() > 0) {
                    FragmentActivity context = getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    ListView listview = new ListView(context);
                    listview.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, results));
                    listview.setOnItemClickListener(new VoiceResultClickListener(this));
                    builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
                    voiceResultDialog = builder.create();
                    // The list becomes the dialog's content, so a tap on a row goes to
                    // VoiceResultClickListener, while the negative button only closes the dialog.
                    voiceResultDialog.setView(listview);
                    voiceResultDialog.show();
                    Log.i("REQUEST_VOICE_SEARCH", results.toString());
                } else {
                    Toast.makeText(getActivity(), R.string.nothing_found, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.neno_fragment_search, viewgroup, false);

        view.findViewById(R.id.searchButton).setOnClickListener(new SearchButtonClickListener(this));

        interstitialAd = new InterstitialAd(getActivity());
        try {
            // Setup failures, e.g. an empty adConfigs, are swallowed and search works without
            // an ad.
            if (AppFlags.enabled)
                try {
                    interstitialAd.setAdUnitId(Indo_SplashScreen.adConfigs.get(0).interstitialId);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new SearchAdListener(this));
                } catch (Exception exception) {
                }
        } catch (Exception exception) {

        }

        searchText = view.findViewById(R.id.autocomplete);
        String[] columns = new String[]{
                "title"
        };
        int viewIds[] = {
                R.id.title
        };
        // Starts with no cursor; rows arrive only when filtering runs querySuggestions.
        suggestionAdapter = new SuggestionCursorAdapter(getActivity(), null, columns, viewIds);
        suggestionAdapter.setDropDownViewResource(R.layout.neno_row_search_video);
        searchText.setAdapter(suggestionAdapter);
        // By the time this listener runs, the AutoCompleteTextView has already replaced the text
        // with the converter's title, so the search uses the chosen title.
        searchText.setOnItemClickListener(new SuggestionClickListener(this));
        // The Filter calls this provider off the main thread as the user types.
        suggestionAdapter.setFilterQueryProvider(new SearchSuggestionProvider(this));
        suggestionAdapter.setCursorToStringConverter(new SuggestionTitleConverter(this));
        searchText.setOnEditorActionListener(new SearchActionListener(this));
        setupVoiceButton(view);
        return view;
    }

    /**
     * Runs before super.onDestroy, while getActivity() and searchText are still available to
     * hideKeyboard.
     */
    public void onDestroy() {
        hideKeyboard();
        super.onDestroy();
    }

    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    /**
     * An empty box is not rejected: SearchMediaFragment then applies no title filter and lists
     * every video.
     */
    final void performSearch() {
        Log.i("performSearch() ", "performSearch() ");
        String query = searchText.getText().toString();
        hideKeyboard();


        replaceContainerFragment(SearchMediaFragment.newInstance(query));
    }

    private void setupVoiceButton(View view) {
        voiceButton = view.findViewById(R.id.voiceButton);
        voiceButton.setOnClickListener(new VoiceButtonClickListener(this));
    }

    /**
     * Matches titles containing the text anywhere: "cat" becomes the bound argument "%cat%", so
     * "My cat video" matches, and a % or _ the user types also acts as a LIKE wildcard. The query
     * runs synchronously, and the cursor goes to the suggestion adapter.
     */
    public Cursor querySuggestions(CharSequence charsequence) {
        String[] selectionArgs = new String[]{
                (new StringBuilder()).append("%").append(charsequence).append("%").toString()
        };
        StringBuilder selection = new StringBuilder();

        selection.append("title").append(" LIKE ? ");
        // _id is included because cursor adapters need that column; title feeds the dropdown row
        // and the converter.
        return getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                "_id", "title", "_data"
        }, selection.toString(), selectionArgs, null);
    }

    @Override
    protected void replaceContainerFragment(Fragment fragment) {
        // A null fragment is ignored; commit schedules the swap rather than running it at once.
        if (fragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.searchResultLayout, fragment);
            ft.commit();
        }
    }

}
