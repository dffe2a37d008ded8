/*
 * Mirrors the portrait-mode checkbox into Indo_BaseActivity.portraitModeOff.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.preference.Preference;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;

class PortraitModeListener implements Preference.OnPreferenceChangeListener {
   final SettingsActivity.SettingsFragment owner;

   PortraitModeListener(SettingsActivity.SettingsFragment owner) {
      this.owner = owner;
   }

   public boolean onPreferenceChange(Preference preference, Object newValue) {
      boolean checked = ((Boolean)newValue).booleanValue();
      // The comparison must come before the assignment below; reselecting the current value leaves
      // settingsChanged untouched, so no restart follows.
      if(Indo_BaseActivity.portraitModeOff != checked) {
         SettingsActivity.settingsChanged = true;
      }

      Indo_BaseActivity.portraitModeOff = checked;
      return true;
   }
}
