/*
 * Copies the new checkbox state of the next-video preference into
 * Indo_BaseActivity.switchToNextVideo and accepts the change, without setting settingsChanged.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.preference.Preference;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;

class NextVideoListener implements Preference.OnPreferenceChangeListener {
   final SettingsActivity.SettingsFragment owner;

   NextVideoListener(SettingsActivity.SettingsFragment owner) {
      this.owner = owner;
   }

   public boolean onPreferenceChange(Preference preference, Object newValue) {
      Indo_BaseActivity.switchToNextVideo = ((Boolean)newValue).booleanValue();
      return true;
   }
}
