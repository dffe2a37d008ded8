/*
 * Preference click handler that builds a plain-text share intent holding a store link for this
 * package, and opens a chooser titled with R.string.share.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.content.Intent;
import android.preference.Preference;

import pririrex.saxxvideo.sxvideoplayer.R;

/**
 * Shares the app's store link through a chooser.
 */
class ShareAppListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity.SettingsFragment owner;

    ShareAppListener(SettingsActivity.SettingsFragment owner) {
        this.owner = owner;
    }

    public boolean onPreferenceClick(Preference preference) {
        // The package name comes from the hosting activity, so the link follows the installed
        // package id.
        String link = "https://market.android.com/details?id=" + this.owner.getActivity().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        this.owner.startActivity(Intent.createChooser(intent, this.owner.getString(R.string.share)));
        // Returning true marks the click as handled.
        return true;
    }
}
