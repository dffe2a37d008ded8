/*
 * When the rate preference is clicked, opens the app's own store details page, built from its
 * package name, through an ACTION_VIEW intent.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class RateAppListener implements Preference.OnPreferenceClickListener {
   final SettingsActivity.SettingsFragment owner;

   RateAppListener(SettingsActivity.SettingsFragment owner) {
      this.owner = owner;
   }

   public boolean onPreferenceClick(Preference preference) {
      String link = "https://market.android.com/details?id=" + this.owner.getActivity().getPackageName();
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      this.owner.startActivity(intent);
      // Returning false lets the preference's default click handling run as well.
      return false;
   }
}
