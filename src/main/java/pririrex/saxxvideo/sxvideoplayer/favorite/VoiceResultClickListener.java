/*
 * Handles a pick in the voice-results dialog: the chosen string is written into the search box,
 * the search runs on it, and then the dialog held in voiceResultDialog is dismissed.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.view.View;
import android.widget.AdapterView;

class VoiceResultClickListener
        implements AdapterView.OnItemClickListener {
    final SearchFragment searchFragment;

    VoiceResultClickListener(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        String result = (String) adapterview.getItemAtPosition(i);
        // Must be set before performSearch, which reads searchText.
        searchFragment.searchText.setText(result);
        searchFragment.performSearch();
        searchFragment.voiceResultDialog.dismiss();
    }

}
