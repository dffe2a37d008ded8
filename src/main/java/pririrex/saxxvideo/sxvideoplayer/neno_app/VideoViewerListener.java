/*
 * Copies the main-video-viewer checkbox into Indo_BaseActivity.mainVideoViewer, which
 * AppUtils.playVideo reads to choose the built-in player or an external app.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.preference.Preference;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;

class VideoViewerListener implements Preference.OnPreferenceChangeListener {
   final SettingsActivity.SettingsFragment owner;

   VideoViewerListener(SettingsActivity.SettingsFragment owner) {
      this.owner = owner;
   }

   public boolean onPreferenceChange(Preference preference, Object newValue) {
      Indo_BaseActivity.mainVideoViewer = ((Boolean)newValue).booleanValue();
      return true;
   }
}
