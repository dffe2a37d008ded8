/*
 * Starts free-form speech recognition on behalf of SearchFragment.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

/**
 * Voice button tap: asks for speech with request code 10; SearchFragment.onActivityResult gets the
 * phrases.
 */
class VoiceButtonClickListener implements View.OnClickListener {
    final SearchFragment searchFragment;

    VoiceButtonClickListener(SearchFragment searchfragment) {
        searchFragment = searchfragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Sets no language or prompt extra, so the recognizer's defaults apply.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Started from the fragment rather than its activity, so the result with code 10 comes
        // back to the fragment's onActivityResult.
        searchFragment.startActivityForResult(intent, 10);
    }
}
