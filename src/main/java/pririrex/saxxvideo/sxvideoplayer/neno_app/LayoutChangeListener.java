/*
 * Handles a new choice in the layout list preference. It parses the chosen value as an index,
 * publishes it to Indo_BaseActivity.layout, flags SettingsActivity for a restart and shows the
 * matching entry title as the summary.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.preference.ListPreference;
import android.preference.Preference;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;

class LayoutChangeListener implements Preference.OnPreferenceChangeListener {
   final SettingsActivity.SettingsFragment owner;
   final ListPreference preference;
   final String[] entries;

   LayoutChangeListener(SettingsActivity.SettingsFragment owner, ListPreference preference, String[] entries) {
      this.owner = owner;
      this.preference = preference;
      this.entries = entries;
   }

   public boolean onPreferenceChange(Preference preference, Object newValue) {
      Integer layout = Integer.valueOf(newValue.toString());
      SettingsActivity.settingsChanged = true;
      Indo_BaseActivity.layout = layout;
      // The value must be a valid index into entries; for example "2" shows entries[2] as the
      // summary.
      this.preference.setSummary(this.entries[layout.intValue()]);
      return true;
   }
}
