/*
 * Hosts the settings screen. onCreate styles the action bar, inserts SettingsFragment and, when
 * ads are enabled, loads an interstitial whose AdStatusListener later uses the progressHud and
 * interstitialAd fields. The fragment attaches one listener per preference, and each listener
 * writes Indo_BaseActivity's static settings at once. Layout, sleep-mode and portrait-mode changes
 * also set the shared static settingsChanged flag, which onDestroy reads and clears.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pririrex.saxxvideo.sxvideoplayer.AppFlags;
import pririrex.saxxvideo.sxvideoplayer.Indo_SplashScreen;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

public class SettingsActivity extends PreferenceActivity {
   /**
    * Static, so it is shared across instances until onDestroy resets it.
    */
   static boolean settingsChanged;
   InterstitialAd interstitialAd;
   /**
    * Same object as this, kept as a Context for AdStatusListener and the progress overlay.
    */
   Context activity;
   /**
    * Created by AdStatusListener.onAdLoaded and dismissed by DismissAdTask; it stays null until an
    * ad has loaded.
    */
   com.kaopiz.kprogresshud.KProgressHUD progressHud;

   @TargetApi(21)
   protected void onCreate(Bundle savedInstanceState) {
      // Action bar styling runs before super.onCreate, and any failure, such as the title view not
      // being found, is ignored so the default look stays.
      ActionBar ab = this.getActionBar();
      if(ab != null) {
         try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            // Looks up the platform action-bar title view by name; getIdentifier returns 0 when no
            // such id exists.
            int titleId = this.getResources().getIdentifier("action_bar_title", "id", "android");
            TextView titleBar = this.findViewById(titleId);
            ab.setBackgroundDrawable(new ColorDrawable(-855310));
            titleBar.setTextColor(Color.BLACK);
         } catch (Exception ignored) {
         }
      }

      super.onCreate(savedInstanceState);
      this.activity = this;
      // Replacing android.R.id.content makes the fragment fill the whole activity content area.
      this.getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
      // The ad object is always created but only loaded when AppFlags.enabled. An exception there,
      // such as an empty adConfigs list, is ignored.
      this.interstitialAd = new InterstitialAd(this.activity);

      try {
         if(AppFlags.enabled) {
            this.interstitialAd.setAdUnitId(Indo_SplashScreen.adConfigs.get(0).interstitialId);
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            // AdStatusListener shows the ad as soon as it reports loaded, with no user action.
            this.interstitialAd.setAdListener(new AdStatusListener(this));
         }
      } catch (Exception ignored) {
      }

   }

   public void onDestroy() {
      super.onDestroy();
      // Layout and screen mode changes take effect only after a restart
      if(settingsChanged) {
         // The flag is cleared first, so a later visit without changes does not restart again.
         settingsChanged = false;
         AppUtils.restartApp(this);
      }

   }

   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      // The Up arrow enabled in onCreate only closes this screen.
      case android.R.id.home:
         this.finish();
         return true;
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Loads R.xml.settings and wires each preference to its listener. The casts and findPreference
    * calls assume those keys exist in that XML with those types; otherwise onCreate throws.
    */
   public static class SettingsFragment extends PreferenceFragment {
      public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         this.addPreferencesFromResource(R.xml.settings);
         String[] layoutTitles = this.getResources().getStringArray(R.array.entries_layout);
         ListPreference layoutPref = (ListPreference)this.findPreference("layout");
         // The stored value is a string index into entries_layout; for example "1" shows
         // layoutTitles[1] as the summary.
         layoutPref.setSummary(layoutTitles[Integer.valueOf(layoutPref.getValue()).intValue()]);
         layoutPref.setOnPreferenceChangeListener(new LayoutChangeListener(this, layoutPref, layoutTitles));
         CheckBoxPreference sleep_mode_off_pref = (CheckBoxPreference)this.findPreference("sleep_mode_off");
         sleep_mode_off_pref.setOnPreferenceChangeListener(new SleepModeListener(this));
         CheckBoxPreference switch_to_next_video_pref = (CheckBoxPreference)this.findPreference("switch_to_next_video");
         switch_to_next_video_pref.setOnPreferenceChangeListener(new NextVideoListener(this));
         CheckBoxPreference portrait_mode_off_pref = (CheckBoxPreference)this.findPreference("portrait_mode_off");
         portrait_mode_off_pref.setOnPreferenceChangeListener(new PortraitModeListener(this));
         CheckBoxPreference videoViewerPref = (CheckBoxPreference)this.findPreference("main_video_viewer");
         videoViewerPref.setOnPreferenceChangeListener(new VideoViewerListener(this));
         SpannableString styledCheckboxTitle = new SpannableString(this.getString(R.string.settings_video_viewer_summary));
         // One span colours the whole summary text white.
         styledCheckboxTitle.setSpan(new ForegroundColorSpan(Color.WHITE), 0, styledCheckboxTitle.length(), 0);
         videoViewerPref.setSummary(styledCheckboxTitle);
         Preference pref = this.findPreference("share_app");
         pref.setOnPreferenceClickListener(new ShareAppListener(this));
         pref = this.findPreference("rate_app");
         pref.setOnPreferenceClickListener(new RateAppListener(this));
      }
   }
}
