/*
 * Application object that, at startup, records itself as the shared instance, builds the
 * CoverCache and copies saved settings into Indo_BaseActivity's static fields. It also keeps an
 * in-memory, thread-safe map from video title to path. The player volume is read and written in
 * the default shared preferences.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.model.PrefKeys;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;
import pririrex.saxxvideo.sxvideoplayer.util.CoverCache;

import java.util.concurrent.ConcurrentHashMap;

public class MyApp extends Application {
   /**
    * Set in initSettings during onCreate, so getInstance returns null before that.
    */
   private static MyApp instance;
   private CoverCache coverCache;
   /**
    * Keyed by title, so two videos with the same title share one entry, and putIfAbsent keeps the
    * first path stored.
    */
   private ConcurrentHashMap<String, String> videoMap = new ConcurrentHashMap<>();

   public static MyApp getInstance() {
      return instance;
   }

   private void initSettings() {
      instance = this;
      this.coverCache = new CoverCache(this);
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      Indo_BaseActivity.mainVideoViewer = prefs.getBoolean("main_video_viewer", true);
      Indo_BaseActivity.switchToNextVideo = prefs.getBoolean("switch_to_next_video", true);
      Indo_BaseActivity.portraitModeOff = prefs.getBoolean("portrait_mode_off", false);
      Indo_BaseActivity.sleepModeOff = prefs.getBoolean("sleep_mode_off", false);
      // Passing the Application selects the Context overload of loadPref, which reads the default
      // preferences file.
      Indo_BaseActivity.savedValue = AppUtils.loadPref(this, PrefKeys.KEY, 0);
      // The layout list preference stores its value as text, so it is parsed here; a non-numeric
      // value would throw during startup.
      Indo_BaseActivity.layout = Integer.valueOf(prefs.getString("layout", "0"));
   }

   public void addVideo(VideoItem video) {
      this.videoMap.putIfAbsent(video.getTitle(), video.getPath());
   }

   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
      // files can load.
      MultiDex.install(this);
   }

   public CoverCache getCoverCache() {
      return this.coverCache;
   }

   public int getPlayerVolume() {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      return prefs.getInt("player_volum_video", 100);
   }

   public void onCreate() {
      super.onCreate();
      this.initSettings();
   }

   public void removeEntry(String key) {
      // Concatenating with "" turns a null key into the text "null" instead of passing null to the
      // map.
      this.videoMap.remove("" + key);
   }

   public boolean containsVideo(VideoItem video) {
      return this.videoMap.containsKey(video.getTitle());
   }

   public void removeVideo(VideoItem video) {
      this.videoMap.remove(video.getTitle());
   }

   public void clearVideos() {
      this.videoMap.clear();
   }

   public void putEntry(String videoName, String videoPath) {
      this.videoMap.putIfAbsent(videoName, videoPath);
   }

   private SharedPreferences getPrefs(Context context) {
      return PreferenceManager.getDefaultSharedPreferences(context);
   }

   public void setPlayerVolume(int volume) {
      // commit() writes synchronously and blocks until the write completes.
      this.getPrefs(this).edit().putInt("player_volum_video", volume).commit();
   }
}
