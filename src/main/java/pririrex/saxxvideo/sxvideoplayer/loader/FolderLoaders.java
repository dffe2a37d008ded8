/*
 * Provides a loader that collects the distinct bucket display names of all videos in the external
 * media store. FolderLoader rescans on every start and closes its cursor after the scan.
 */
package pririrex.saxxvideo.sxvideoplayer.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.HashSet;

/**
 * Loaders over the media store's video folders.
 */
public class FolderLoaders {

    /**
     * A loader of the media store's video folder names, each once.
     */
    public static Loader<HashSet<String>> loadFolders(Context ctx) {
        return new FolderLoader(ctx);
    }

    /**
     * Reads the bucket display names in the background.
     */
    static class FolderLoader extends AsyncTaskLoader<HashSet<String>> {
        FolderLoader(Context context) {
            super(context);
        }

        @Override
        protected void onStartLoading() {
            // Loads on every start with no cached result, so each start rescans the media store.
            forceLoad();
        }

        @Override
        public HashSet<String> loadInBackground() {
            // The HashSet drops repeats. Three videos in Movies and one in Camera give {Movies,
            // Camera}, and a null bucket name is kept as a single null entry.
            HashSet<String> folders = new HashSet<>();
            Cursor c = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME}, null, null, null);
            // A null cursor yields an empty set rather than an error.
            if (c != null) {
                while (c.moveToNext()) {
                    folders.add(c.getString(0));
                }
                c.close();
            }
            return folders;
        }
    }
}
