/*
 * Writes to the app's own provider tables and to the platform media store through a
 * ContentResolver, so every change goes through MyProvider's URIs and notifies observers of that
 * URI. The methods are static and hold no state. The only shared value is ALL_VIDEOS, which, like
 * an empty or null playlist name, means every playlist. removePlaylistWithVideos is built on
 * deleteFile and removePlaylist. Rows are matched by track_id, by playlist_name or by stream, and
 * stream holds the file path.
 */
package pririrex.saxxvideo.sxvideoplayer.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;

import java.io.File;
import java.util.List;

/**
 * The app's changes to its store: recent plays, playlist tracks and playlists, and deleting files.
 */
public class FavoritesDb {
    /**
     * The playlist name FavoriteFragment uses for its "All videos" entry.
     */
    static final String ALL_VIDEOS = "---xxvideo---";

    /**
     * Records a play: the video's one last-view row is replaced by a new one dated now.
     */
    public static void save(Context ctx, VideoItem video) {
        ContentResolver resolver = ctx.getContentResolver();
        // Deleting before inserting means this method leaves one last-view row per track id, so
        // playing id "42" twice gives one row with the newer date rather than two.
        resolver.delete(MyProvider.LAST_VIEW_URI, "track_id = ?", new String[]{video.getId()});
        ContentValues values = new ContentValues();
        values.put("track_id", video.getId());
        // Wall-clock milliseconds, stored in the INTEGER date_added column.
        values.put("date_added", System.currentTimeMillis());
        resolver.insert(MyProvider.LAST_VIEW_URI, values);
    }

    /**
     * Removes the track from the named playlist, or from every playlist when none is named.
     */
    public static void removeTrack(Context ctx, VideoItem item, String playlist) {
        // TextUtils.isEmpty also covers null. Removing from "All videos" drops the track's rows
        // from every user playlist too.
        if (TextUtils.isEmpty(playlist) || ALL_VIDEOS.equals(playlist)) {
            ctx.getContentResolver().delete(MyProvider.FAVORITE_URI, "track_id = ?",
                    new String[]{item.getId()});
        } else {
            // A track listed in two playlists keeps its row in the other one.
            ctx.getContentResolver().delete(MyProvider.FAVORITE_URI, "track_id = ? AND playlist_name = ?",
                    new String[]{item.getId(), playlist});
        }
    }

    /**
     * Gives the track a new title in the named playlist, or in every playlist and the media store
     * when none is named.
     */
    public static void renameTrack(Context ctx, VideoItem item, String playlist, String title) {
        ContentValues values = new ContentValues();
        values.put("track_name", title);
        // Only this branch changes the media store title. Renaming inside a named playlist changes
        // just that playlist's row, so the same video can carry different titles in different
        // playlists.
        if (TextUtils.isEmpty(playlist) || ALL_VIDEOS.equals(playlist)) {
            ctx.getContentResolver().update(MyProvider.FAVORITE_URI, values, "track_id = ?",
                    new String[]{item.getId()});
            ContentValues media = new ContentValues();
            media.put(MediaStore.Video.Media.TITLE, title);
            // Matches the media store row whose _ID equals the track id.
            ctx.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media,
                    MediaStore.Video.Media._ID + " = ?", new String[]{item.getId()});
        } else {
            ctx.getContentResolver().update(MyProvider.FAVORITE_URI, values,
                    "track_id = ? AND playlist_name = ?", new String[]{item.getId(), playlist});
        }
    }

    /**
     * Deletes the file, its media store row, its playlist and last-view rows and the app's entry
     * for its name. True when the file is gone.
     */
    public static boolean deleteFile(Context ctx, String path, String name) {
        // The result of delete() is ignored and exists() decides. A path that never existed
        // therefore also counts as gone, and its rows are still cleaned up.
        File file = new File(path);
        file.delete();
        if (file.exists()) {
            return false;
        }
        ContentResolver resolver = ctx.getContentResolver();
        String[] args = {path};
        // The media store ids for this path are read first, because last-view rows are keyed by id
        // rather than path, and the media row must still exist to find them.
        Cursor c = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + " = ?", args, null);
        if (c != null) {
            while (c.moveToNext()) {
                resolver.delete(MyProvider.LAST_VIEW_URI, "track_id = ?", new String[]{c.getString(0)});
            }
            c.close();
            // The media row is removed only after its ids were used. With a null cursor, the media
            // store is left untouched.
            resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + " = ?", args);
        }
        // Playlist rows are keyed by stream, which holds the path, so one call clears the file
        // from every playlist.
        resolver.delete(MyProvider.FAVORITE_URI, "stream = ?", args);
        // Keyed by the display name, not the path.
        MyApp.getInstance().removeEntry(name);
        return true;
    }

    /**
     * Drops the playlist's name and its track rows; the video files stay.
     */
    public static boolean removePlaylist(Context ctx, String name) {
        ContentResolver resolver = ctx.getContentResolver();
        String[] args = {name};
        // Track rows go first. The return value counts only the playlists table, so a name that
        // has tracks but no playlist row returns false.
        resolver.delete(MyProvider.FAVORITE_URI, "playlist_name = ?", args);
        return resolver.delete(MyProvider.PLAYLIST_URI, "playlist_name = ?", args) > 0;
    }

    /**
     * Deletes the playlist's video files, then the playlist. True when every file is gone and the
     * playlist was dropped.
     */
    public static boolean removePlaylistWithVideos(Context ctx, String name) {
        boolean gone = true;
        // Each row's stream and track_name become deleteFile's path and name.
        Cursor c = ctx.getContentResolver().query(MyProvider.FAVORITE_URI,
                new String[]{"stream", "track_name"}, "playlist_name = ?", new String[]{name}, null);
        if (c != null) {
            while (c.moveToNext()) {
                // &= keeps looping after a failure, so every file is tried. One file that is still
                // present makes the result false.
                gone &= deleteFile(ctx, c.getString(0), c.getString(1));
            }
            c.close();
        }
        // removePlaylist is on the left of &&, so it always runs, even when some files stayed;
        // with the operands swapped, a false gone would skip it.
        return removePlaylist(ctx, name) && gone;
    }

    /**
     * Moves the playlist's name and track rows to the new name.
     */
    public static void renamePlaylist(Context ctx, String oldName, String newName) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", newName);
        String[] args = {oldName};
        // The track rows and the name row are updated by two separate calls with no transaction,
        // and each fires its own change notification.
        ctx.getContentResolver().update(MyProvider.FAVORITE_URI, values, "playlist_name = ?", args);
        ctx.getContentResolver().update(MyProvider.PLAYLIST_URI, values, "playlist_name = ?", args);
    }

    /**
     * Stores the order of the given track ids as the playlist's order; for the "All videos" entry,
     * as the order of all videos.
     */
    public static void savePlaylistOrder(Context ctx, List<String> ids, String playlist) {
        // The position is the list index. Ids ["7","3"] give track 7 position 0 and track 3
        // position 1, with one update per id.
        for (int i = 0; i < ids.size(); i++) {
            ContentValues values = new ContentValues();
            if (ALL_VIDEOS.equals(playlist)) {
                // For ALL_VIDEOS, position_video is set on every row of the track in any playlist.
                // Named playlists set position_playlist on that playlist's row only.
                values.put("position_video", i);
                ctx.getContentResolver().update(MyProvider.FAVORITE_URI, values, "track_id = ?",
                        new String[]{ids.get(i)});
            } else {
                values.put("position_playlist", i);
                ctx.getContentResolver().update(MyProvider.FAVORITE_URI, values,
                        "track_id = ? AND playlist_name = ?", new String[]{ids.get(i), playlist});
            }
        }
    }
}
