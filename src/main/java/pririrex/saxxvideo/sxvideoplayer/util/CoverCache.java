/*
 * Finds cover images for videos. A video path is hashed into a file name under the app-private
 * "covers" directory, and showCover loads that file into an ImageView through Picasso when it
 * exists and is readable. Any name already present in the entries map, exposed through getEntries,
 * is skipped.
 */
package pririrex.saxxvideo.sxvideoplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import pririrex.saxxvideo.sxvideoplayer.R;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class CoverCache {
   /**
    * Static and shared by all instances; each constructor call sets the same decode options again.
    */
   public static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
   private ConcurrentHashMap<String, Object> entries;
   private Context context;
   private Bitmap placeholder;
   private File coverDir;

   public CoverCache(Context context) {
      decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
      decodeOptions.inDither = false;
      this.entries = new ConcurrentHashMap<>();
      this.context = context;
      this.placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.drop_shadow_image, decodeOptions);
      this.coverDir = context.getDir("covers", Context.MODE_PRIVATE);
   }

   public ConcurrentHashMap<String, Object> getEntries() {
      return this.entries;
   }

   public void loadCover(String videoPath, ImageView target) {
      String fname = coverFileName(videoPath);
      this.showCover(fname, target);
   }

   public void showCover(String fname, ImageView target) {
      if (!this.entries.containsKey(fname)) {
         File f = coverFile(fname);
         if(f.exists() && f.canRead()) {
            Picasso p = Picasso.with(this.context);
            String path = "file:///" + f.getAbsolutePath();
            p.load(path).into(target);
         }
      }
   }

   public static String coverFileName(String videoPath) {
      // Uses String.hashCode, so distinct paths can share one file name; the path "a" gives
      // "video_97.png".
      return "video_" + videoPath.hashCode() + ".png";
   }

   public File coverFile(String fname) {
      return new File(this.coverDir, fname);
   }
}
