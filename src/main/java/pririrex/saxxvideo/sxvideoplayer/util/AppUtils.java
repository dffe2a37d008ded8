/*
 * Static helpers for formatting sizes, durations and dates, reading and writing integer settings,
 * restarting the app and opening videos. playVideo routes by Indo_BaseActivity.mainVideoViewer,
 * either to VideoPlayerActivity with a one-item list or to openFile. openFile checks the path and
 * launches an external viewer through buildViewIntent and canHandleIntent. saveVideo hands storage
 * to SaveVideoTask on a new thread.
 */
package pririrex.saxxvideo.sxvideoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_videoplayer.VideoPlayerActivity;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {
   public static void restartApp(Activity activity) {
      Intent appIntent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
      // FLAG_ACTIVITY_CLEAR_TOP removes activities above the launcher activity if it is already in
      // the task.
      appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(appIntent);
   }

   public static String formatSize(long bytes) {
      if(bytes < 1024L) {
         return bytes + " B";
      } else {
         // exp is the whole power of 1024 at or below bytes: 1536 gives log(1536)/log(1024) ≈
         // 1.06, so exp is 1, the prefix is K and the result is "1.5 KB".
         int exp = (int)(Math.log(bytes) / Math.log(1024.0D));
         // exp - 1 indexes the prefix letters, so exp 1 is K and exp 6 is E; a long never reaches
         // exp 7.
         String pre = "" + "KMGTPE".charAt(exp - 1);
         return String.format("%.1f %sB", bytes / Math.pow(1024.0D, exp), pre);
      }
   }

   // Formats seconds as [h:]mm:ss
   public static String formatDuration(long seconds) {
      StringBuilder sb = new StringBuilder();
      // For 3725 seconds: hours 1, remainder 125, mins 2, secs 5, giving "1:02:05"; 65 seconds
      // gives "01:05".
      int hours = (int)seconds / 3600;
      int remainder = (int)seconds - hours * 3600;
      int mins = remainder / 60;
      remainder -= mins * 60;
      int secs = remainder;
      if(hours > 0) {
         sb.append(String.valueOf(hours));
         sb.append(":");
      }

      sb.append(mins < 10?"0" + mins:"" + mins);
      sb.append(":");
      sb.append(secs < 10?"0" + secs:"" + secs);
      return sb.toString();
   }

   public static void savePref(Activity activity, String key, int value) {
      // An Activity argument selects this overload over the Context one. It uses the
      // activity-private preferences file, which is separate from the default file, so values
      // saved through one overload are not seen by the other.
      SharedPreferences settings = activity.getPreferences(Context.MODE_PRIVATE);
      settings.edit().putInt(key, value).commit();
   }

   public static void savePref(Context context, String key, int value) {
      SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
      settings.edit().putInt(key, value).commit();
   }

   public static int loadPref(Activity activity, String key, int defValue) {
      SharedPreferences settings = activity.getPreferences(Context.MODE_PRIVATE);
      return settings.getInt(key, defValue);
   }

   public static int loadPref(Context context, String key, int defValue) {
      SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
      return settings.getInt(key, defValue);
   }

   public static String formatDate(long timestamp) {
      // timestamp is in seconds and is converted to milliseconds; it is formatted in UTC so the
      // day does not follow the device time zone.
      Date d = new Date(timestamp * 1000L);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      String date = sdf.format(d);
      return date;
   }

   public static boolean canHandleIntent(Context context, Intent intent) {
      List apps = context.getPackageManager().queryIntentActivities(intent, 0);
      return apps.size() > 0;
   }

   public static void openFile(Context context, String path) {
      // Checks run in order: empty path, missing file, unreadable file, then no matching app. Each
      // failure shows its own toast and nothing is launched.
      if(TextUtils.isEmpty(path)) {
         Toast.makeText(context, R.string.msg_file_not_found, Toast.LENGTH_SHORT).show();
      } else {
         File file = new File(path);
         if(!file.exists()) {
            Toast.makeText(context, R.string.msg_file_not_found, Toast.LENGTH_SHORT).show();
         } else if(!file.canRead()) {
            Toast.makeText(context, R.string.msg_cannot_open_file, Toast.LENGTH_SHORT).show();
         } else {
            Intent viewIntent = buildViewIntent(context, file);
            if(canHandleIntent(context, viewIntent)) {
               context.startActivity(viewIntent);
            } else {
               Toast.makeText(context, R.string.msg_no_app_to_launch_file, Toast.LENGTH_SHORT).show();
            }
         }
      }
   }

   private static Intent buildViewIntent(Context context, File file) {
      Uri uri = Uri.fromFile(file);
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      // The MIME type is guessed from the file name's extension; an unknown extension gives a null
      // type.
      intent.setDataAndType(uri, URLConnection.guessContentTypeFromName(uri.toString()));
      return intent;
   }

   public static void playVideo(Activity activity, VideoItem video, boolean fromLastView) {
      if(Indo_BaseActivity.mainVideoViewer) {
         ArrayList videos = new ArrayList();
         // Sets the resolution on the passed item itself before it is parceled into the intent.
         video.setResolution("600_300");
         videos.add(video);
         Intent intent = new Intent(activity, VideoPlayerActivity.class);
         intent.putParcelableArrayListExtra("EXTRA_VIDEOS", videos);
         intent.putExtra("EXTRA_POSITION", 0);
         intent.putExtra("EXTRA_FROM_LAST_VIEW", fromLastView);
         activity.startActivity(intent);
      } else {
         openFile(activity, video.getPath());
      }

   }

   public static void saveVideo(Context context, VideoItem video) {
      // A null video is ignored. Otherwise the save runs on a new thread, so this returns before
      // it finishes and reports no result.
      if(video!= null) {
         Thread t = new Thread(new SaveVideoTask(context, video));
         t.start();
      }

   }

   public static String boldText(Context context, int resId) {
      return "<b>" + context.getString(resId) + "</b>";
   }
}
