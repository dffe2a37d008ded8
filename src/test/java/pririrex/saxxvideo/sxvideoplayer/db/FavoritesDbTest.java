/*
 * Exercises FavoritesDb's static operations and the folders loader against the app provider and a
 * stub media store registered before each test. Helpers insert playlist, favorite and media rows
 * straight through the resolver, and col reads one column back in a chosen order, so each test
 * compares plain lists. Files are created under the app files directory so that deletes can be
 * checked on disk.
 */
package pririrex.saxxvideo.sxvideoplayer.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pririrex.saxxvideo.sxvideoplayer.loader.FolderLoaders;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDbTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = ctx.getContentResolver();
    private final Uri MEDIA = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Before
    public void setUp() {
        // Runs before every test, so the stub always answers the media authority that MEDIA points
        // to.
        Robolectric.setupContentProvider(stubs.host.MediaStoreProvider.class, "media");
    }

    private VideoItem video(String id, String title) {
        VideoItem v = new VideoItem();
        v.setId(id);
        v.setTitle(title);
        return v;
    }

    /**
     * No position columns are set here, which is why an untouched row's position_playlist reads
     * back as null in the reorder test.
     */
    private void track(String id, String playlist, String stream) {
        ContentValues v = new ContentValues();
        v.put("track_id", id);
        v.put("track_name", "t" + id);
        v.put("stream", stream);
        v.put("playlist_name", playlist);
        cr.insert(MyProvider.FAVORITE_URI, v);
    }

    private void playlist(String name) {
        ContentValues v = new ContentValues();
        v.put("playlist_name", name);
        cr.insert(MyProvider.PLAYLIST_URI, v);
    }

    private List<String> col(Uri uri, String col, String sel, String arg, String order) {
        List<String> out = new ArrayList<>();
        // arg becomes the single selection argument, or none when null; a null order leaves the
        // row order to the provider.
        Cursor c = cr.query(uri, null, sel, arg == null ? null : new String[]{arg}, order);
        while (c.moveToNext()) {
            out.add(c.getString(c.getColumnIndex(col)));
        }
        c.close();
        return out;
    }

    private String file(String name) throws Exception {
        File f = new File(ctx.getFilesDir(), name);
        f.createNewFile();
        return f.getPath();
    }

    private String media(String path, String bucket) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("bucket_display_name", bucket);
        // The new row's id is the last path segment of the returned uri; tests use it as track_id
        // so that favorite rows and media rows name the same video.
        return cr.insert(MEDIA, v).getLastPathSegment();
    }

    @Test
    public void lastViewKeepsOneRowPerVideoNewestFirst() throws Exception {
        FavoritesDb.save(ctx, video("1", "a"));
        // The 5 ms sleeps give each save a distinct date_added, so the DESC order is fixed. The
        // second save of "1" replaces its row instead of adding another: the result is 1 then 2,
        // not three rows.
        Thread.sleep(5);
        FavoritesDb.save(ctx, video("2", "b"));
        Thread.sleep(5);
        FavoritesDb.save(ctx, video("1", "a"));
        assertEquals(Arrays.asList("1", "2"), col(MyProvider.LAST_VIEW_URI, "track_id", null, null, "date_added DESC"));
    }

    @Test
    public void removePlaylistKeepsOrDeletesItsVideos() throws Exception {
        String f1 = file("1.mp4"), f2 = file("2.mp4"), f3 = file("3.mp4");
        String m3 = media(f3, "B");
        playlist("p1");
        playlist("p2");
        track("1", "p1", f1);
        track("2", "p1", f2);
        // Only the third track has a media row, which lets the later check show that its media
        // entry goes away with it.
        track(m3, "p2", f3);

        // removePlaylist drops the playlist row and its favorite rows but keeps the files.
        // removePlaylistWithVideos also deletes p2's files and media rows, while f1 from the
        // earlier playlist survives.
        assertTrue(FavoritesDb.removePlaylist(ctx, "p1"));
        assertTrue(new File(f1).exists() && new File(f2).exists());
        assertEquals(Arrays.asList("p2"), col(MyProvider.PLAYLIST_URI, "playlist_name", null, null, null));
        assertEquals(Arrays.asList(m3), col(MyProvider.FAVORITE_URI, "track_id", null, null, null));

        assertTrue(FavoritesDb.removePlaylistWithVideos(ctx, "p2"));
        assertFalse(new File(f3).exists());
        assertTrue(new File(f1).exists());
        assertEquals(0, col(MyProvider.PLAYLIST_URI, "playlist_name", null, null, null).size());
        assertEquals(0, col(MyProvider.FAVORITE_URI, "track_id", null, null, null).size());
        assertEquals(0, col(MEDIA, "_id", null, null, null).size());
    }

    @Test
    public void renamePlaylistMovesItsRows() {
        playlist("p1");
        playlist("p2");
        track("1", "p1", "a");
        track("2", "p1", "b");
        track("3", "p2", "c");
        FavoritesDb.renamePlaylist(ctx, "p1", "p9");
        assertEquals(Arrays.asList("p9", "p2"), col(MyProvider.PLAYLIST_URI, "playlist_name", null, null, null));
        // The renamed playlist keeps its place ahead of p2, and every favorite row of p1 now
        // belongs to p9.
        assertEquals(Arrays.asList("1", "2"), col(MyProvider.FAVORITE_URI, "track_id", "playlist_name = ?", "p9", null));
        assertEquals(0, col(MyProvider.FAVORITE_URI, "track_id", "playlist_name = ?", "p1", null).size());
    }

    @Test
    public void reorderStoresPlaylistAndAllVideosPositions() {
        track("1", "p1", "a");
        track("2", "p1", "b");
        track("3", "p1", "c");
        track("1", "p2", "a");
        // A playlist name stores the order in position_playlist for that playlist's rows only;
        // track 1's row in p2 keeps a null.
        FavoritesDb.savePlaylistOrder(ctx, Arrays.asList("3", "1", "2"), "p1");
        assertEquals(Arrays.asList("3", "1", "2"),
                col(MyProvider.FAVORITE_URI, "track_id", "playlist_name = ?", "p1", "position_playlist"));
        assertEquals(null, col(MyProvider.FAVORITE_URI, "position_playlist", "playlist_name = ?", "p2", null).get(0));

        // With this name, the order goes into position_video on every row with that track id, so
        // track 1's rows in p1 and p2 both sort last, ties broken by _id. p1's position_playlist
        // order is left as it was.
        FavoritesDb.savePlaylistOrder(ctx, Arrays.asList("2", "3", "1"), "---xxvideo---");
        assertEquals(Arrays.asList("2", "3", "1", "1"), col(MyProvider.FAVORITE_URI, "track_id", null, null, "position_video, _id"));
        assertEquals(Arrays.asList("3", "1", "2"),
                col(MyProvider.FAVORITE_URI, "track_id", "playlist_name = ?", "p1", "position_playlist"));
    }

    @Test
    public void deleteFileRemovesItAndItsRows() throws Exception {
        String f = file("v.mp4");
        String id = media(f, "A");
        FavoritesDb.save(ctx, video(id, "v"));
        track(id, "p1", f);
        // The app entry maps the title "v" to the file, so the test can check that deleteFile also
        // removes it from the app.
        MyApp.getInstance().putEntry("v", f);

        // One successful call removes the file, its media row, its last-view row, its favorite
        // rows and the app entry.
        assertTrue(FavoritesDb.deleteFile(ctx, f, "v"));
        assertFalse(new File(f).exists());
        assertEquals(0, col(MEDIA, "_id", null, null, null).size());
        assertEquals(0, col(MyProvider.LAST_VIEW_URI, "track_id", null, null, null).size());
        assertEquals(0, col(MyProvider.FAVORITE_URI, "track_id", null, null, null).size());
        assertFalse(MyApp.getInstance().containsVideo(video(id, "v")));

        // A file that cannot be deleted (a folder with a file in it) keeps its rows.
        File dir = new File(ctx.getFilesDir(), "d");
        dir.mkdir();
        file("d/x");
        track("9", "p1", dir.getPath());
        // The failed delete returns false and leaves the favorite row in place.
        assertFalse(FavoritesDb.deleteFile(ctx, dir.getPath(), "d"));
        assertEquals(Arrays.asList("9"), col(MyProvider.FAVORITE_URI, "track_id", null, null, null));
    }

    @Test
    public void foldersLoaderReturnsEachBucketOnce() throws Exception {
        media("/a/1.mp4", "A");
        media("/a/2.mp4", "A");
        media("/b/3.mp4", "B");
        // The loader is started by hand, and the loop below idles the main looper until the
        // listener gets a result. Two rows in "A" still give "A" only once in the set.
        Loader<HashSet<String>> loader = FolderLoaders.loadFolders(ctx);
        List<HashSet<String>> got = new ArrayList<>();
        loader.registerListener(0, (l, data) -> got.add(data));
        loader.startLoading();
        for (int i = 0; got.isEmpty() && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new HashSet<>(Arrays.asList("A", "B")), got.get(0));
    }
}
