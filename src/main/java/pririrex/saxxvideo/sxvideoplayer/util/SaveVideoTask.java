/*
 * AppUtils.saveVideo starts this on its own thread to store one video through FavoritesDb.save.
 * Any exception is printed and dropped, so the caller never learns of a failure.
 */
package pririrex.saxxvideo.sxvideoplayer.util;

import android.content.Context;

import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

final class SaveVideoTask implements Runnable {
   final Context context;
   final VideoItem video;

   SaveVideoTask(Context context, VideoItem video) {
      this.context = context;
      this.video = video;
   }

   public void run() {
      try {
         FavoritesDb.save(this.context, this.video);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
