/*
 * Drives the track menu, the playlist chooser and the playlist maker under Robolectric, and checks
 * what they change in the favorites store, which activities they start and which toasts they show.
 * Each test builds its activities through start, and menu adds the extras the player sends. Dialog
 * actions go through click and ok, which idle the main looper so that dialogs appear and their
 * handlers run. Results between activities are handed back by hand with receiveResult. Store
 * writes that land later are polled with waitUntil.
 */
package pririrex.saxxvideo.sxvideoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pririrex.saxxvideo.sxvideoplayer.db.MyProvider;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;
import stubs.host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class PlaylistMenuTest {
    /**
     * rows() queries through this context and sees the rows that the activities under test write.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Only the path varies between tracks; the id is always "7" and the bucket always "Camera", so
     * the folder test can expect "Camera".
     */
    private static VideoItem track(String path) {
        VideoItem item = new VideoItem();
        item.setId("7");
        item.setTitle("clip");
        item.setPath(path);
        item.setBucketName("Camera");
        return item;
    }

    /**
     * setClass rewrites the component on the given intent itself, so an intent taken from a shadow
     * still opens the class named here; setup runs create, start and resume.
     */
    private <T extends Indo_BaseActivity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(ctx, type)).setup().get();
    }

    /** The menu as the player opens it. */
    private Indo_MenuActivity menu(String path, boolean fromPlaylist) {
        // The track is cast to Parcelable so that the Parcelable overload of putExtra is chosen.
        return start(Indo_MenuActivity.class, new Intent().putExtra("EXTRA_TRACK", (Parcelable) track(path))
                .putExtra("EXTRA_IS_FAVORITE", fromPlaylist).putExtra("EXTRA_IS_FROM_PLAYER", true));
    }

    private static AlertDialog click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets the click's posted work run, so the dialog exists before getLatestDialog
        // reads it; the cast expects the click to have opened an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void ok(AlertDialog dialog, String text) {
        // A null text skips the title field, so dialogs that only need confirming can pass through
        // here too.
        if (text != null) ((EditText) dialog.findViewById(R.id.titleEdit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** track_name of each favorites row, with its playlist. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Ordering by _id lists rows in insert order, so each test can compare against a fixed
        // list.
        Cursor c = ctx.getContentResolver().query(MyProvider.FAVORITE_URI, null, null, null, "_id");
        while (c.moveToNext()) rows.add(c.getString(c.getColumnIndex("track_name")) + "@"
                + c.getString(c.getColumnIndex("playlist_name")));
        c.close();
        return rows;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about ten seconds, without idling the main looper, then
        // fails if the condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    private static String started(android.app.Activity activity) {
        // The short class name is relative to the app package, which is why the asserted names
        // begin with a dot.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * An empty save toasts and leaves the maker open; after "Mine" is typed, the maker's result
     * goes back to the chooser, which adds the track to the new playlist, records it in the app
     * and starts the player.
     */
    @Test
    public void chooserMakesPlaylistAddsTrackAndPlaysIt() {
        Indo_MoveToPlaylistActivity chooser = start(Indo_MoveToPlaylistActivity.class,
                new Intent().putExtra("EXTRA_TRACK", (Parcelable) track("/v/clip.mp4")));
        chooser.findViewById(R.id.newPlaylist).performClick();
        Intent make = shadowOf(chooser).getNextStartedActivityForResult().intent;
        Indo_MakePlaylistActivity maker = start(Indo_MakePlaylistActivity.class, make);
        maker.findViewById(R.id.save).performClick();
        assertTrue(ShadowToast.showedToast("The field is empty"));
        assertFalse(maker.isFinishing());
        maker.titleInput.setText("Mine");
        maker.findViewById(R.id.save).performClick();
        // The maker and the chooser were built separately, so the maker's result is delivered to
        // the chooser by hand.
        shadowOf(chooser).receiveResult(make, shadowOf(maker).getResultCode(), shadowOf(maker).getResultIntent());
        assertEquals(List.of("clip@Mine"), rows());
        // track(null) is found even though its path is null, so containsVideo does not need the
        // paths to be equal to find a match.
        assertTrue(MyApp.getInstance().containsVideo(track(null)));
        assertEquals(".neno_videoplayer.VideoPlayerActivity", started(chooser));
    }

    @Test
    public void shareInfoDetailsAndOpenFolder() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("xxvideo/*");
        // Registering a resolver for a send intent of this type lets the menu's share chooser
        // start.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(send, new ResolveInfo());
        Indo_MenuActivity menu = menu("/v/clip.mp4", false);
        menu.findViewById(R.id.menuShare).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file:////v/clip.mp4"), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        File file = File.createTempFile("clip", ".mp4");
        // 5000 zero bytes make the details size 5000 / 1024 ≈ 4.88, shown as "4.9 KB".
        Files.write(file.toPath(), new byte[5000]);
        menu = menu(file.getPath(), false);
        AlertDialog info = click(menu, R.id.menuInfo);
        assertEquals(file.getPath(), shadowOf(info).getMessage().toString());
        ok(info, null);
        // Confirming Info keeps the menu open; confirming Details, below, finishes it.
        assertFalse(menu.isFinishing());
        AlertDialog details = click(menu, R.id.menuDetails);
        assertEquals(file.getPath() + "\nSize: 4.9 KB", shadowOf(details).getMessage().toString());
        ok(details, null);
        assertTrue(menu.isFinishing());

        menu = menu("/v/clip.mp4", false);
        menu.findViewById(R.id.menuOpenFolder).performClick();
        // Open folder passes a VideoItem whose title is the track's bucket name.
        VideoItem folder = shadowOf(menu).getNextStartedActivity().getParcelableExtra("EXTRA_TRACK");
        assertEquals("Camera", folder.getTitle());
    }

    /**
     * A blank rename toasts; "Renamed" changes track_name while the row stays in playlist A.
     * Remove deletes the row. Deleting a non-empty folder fails with a toast, and deleting a real
     * file removes it and finishes the menu.
     */
    @Test
    public void renameRemoveAndDeleteChangeTheStore() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Indo_MoveToPlaylistActivity.addTrack(ctx, track(file.getPath()), "A");
        Indo_MenuActivity menu = menu(file.getPath(), false);
        ok(click(menu, R.id.menuRename), " ");
        assertTrue(ShadowToast.showedToast("The field is empty"));
        ok(click(menu, R.id.menuRename), "Renamed");
        // The rename reaches the store asynchronously, so the new row is polled for instead of
        // read at once.
        waitUntil(() -> rows().equals(List.of("Renamed@A")));

        ok(click(menu(file.getPath(), false), R.id.menuRemove), null);
        waitUntil(() -> rows().isEmpty());

        // The stub media store is registered under the "media" authority before any delete runs.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // A directory that holds a file cannot be removed by a plain file delete, which drives the
        // failure path.
        File dir = Files.createTempDirectory("full").toFile();
        new File(dir, "x").createNewFile();
        menu = menu(dir.getPath(), false);
        ok(click(menu, R.id.menuDelete), null);
        assertTrue(ShadowToast.showedToast("Cannot delete the file"));
        assertFalse(menu.isFinishing());
        menu = menu(file.getPath(), false);
        ok(click(menu, R.id.menuDelete), null);
        assertFalse(file.exists());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void moveSendsTheTrackToTheChosenPlaylist() {
        // The track starts in A; the loop adds the playlists A and B, which the next screen lists
        // in that order.
        Indo_MoveToPlaylistActivity.addTrack(ctx, track("/v/clip.mp4"), "A");
        for (String name : new String[]{"A", "B"}) {
            ContentValues values = new ContentValues();
            values.put("playlist_name", name);
            ctx.getContentResolver().insert(MyProvider.PLAYLIST_URI, values);
        }
        Indo_MenuActivity menu = menu("/v/clip.mp4", false);
        menu.findViewById(R.id.menuMove).performClick();
        Intent choose = shadowOf(menu).getNextStartedActivityForResult().intent;
        Indo_MoveToOtherPlaylistActivity other = start(Indo_MoveToOtherPlaylistActivity.class, choose);
        ListView list = other.findViewById(R.id.list);
        // Position 1 is B, the second playlist inserted. The row then moves from A to B, and the
        // menu finishes once it gets the result.
        list.performItemClick(null, 1, 1);
        shadowOf(menu).receiveResult(choose, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        assertEquals(List.of("clip@B"), rows());
        assertTrue(menu.isFinishing());
    }

    /**
     * Without the playlist flag, Play opens the playlist chooser. With the flag, the player starts
     * directly with EXTRA_FROM_LAST_VIEW set to false; the default of true in the getter shows
     * that the flag was really set.
     */
    @Test
    public void playGoesThroughTheChooserUnlessFromAPlaylist() {
        Indo_MenuActivity menu = menu("/v/clip.mp4", false);
        menu.findViewById(R.id.menuPlay).performClick();
        assertEquals(".Indo_MoveToPlaylistActivity", started(menu));
        menu = menu("/v/clip.mp4", true);
        menu.findViewById(R.id.menuPlay).performClick();
        Intent played = shadowOf(menu).getNextStartedActivity();
        assertEquals(".neno_videoplayer.VideoPlayerActivity", played.getComponent().getShortClassName());
        assertFalse(played.getBooleanExtra("EXTRA_FROM_LAST_VIEW", true));
    }
}
