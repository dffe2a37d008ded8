/*
 * Mirrors the sleep-mode checkbox into Indo_BaseActivity.sleepModeOff.
 * SettingsActivity.settingsChanged is flagged only when the new value differs from the current
 * one, so reselecting the same state causes no restart.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.preference.Preference;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;

class SleepModeListener implements Preference.OnPreferenceChangeListener {
   final SettingsActivity.SettingsFragment owner;

   SleepModeListener(SettingsActivity.SettingsFragment owner) {
      this.owner = owner;
   }

   public boolean onPreferenceChange(Preference preference, Object newValue) {
      boolean checked = ((Boolean)newValue).booleanValue();
      if(Indo_BaseActivity.sleepModeOff != checked) {
         SettingsActivity.settingsChanged = true;
      }

      Indo_BaseActivity.sleepModeOff = checked;
      return true;
   }
}
