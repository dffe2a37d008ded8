/*
 * Tests the favorites screen that the main activity shows for item 2: the playlist spinner, the
 * grid, rename, delete, drag reorder and the row menu. addRow seeds the playlist and favorites
 * tables directly; the helpers then read back what the spinner and grid show and what the store
 * holds. The store is changed on a worker thread, and the screen refreshes after a delayed
 * broadcast, so waitUntil both sleeps and moves the main looper clock forward.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.time.Duration;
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

import pririrex.saxxvideo.sxvideoplayer.Indo_MainActivity;
import pririrex.saxxvideo.sxvideoplayer.Indo_MenuActivitymain;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.db.MyProvider;
import stubs.host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private Indo_MainActivity main;

    /** Adds a playlist (when new) and a track row in it. */
    static void addRow(Context ctx, String id, String path, String playlist, int pos) {
        ContentValues v = new ContentValues();
        v.put("playlist_name", playlist);
        // The playlist is inserted only when no row has that name yet, so several tracks can share
        // one playlist row.
        Cursor c = ctx.getContentResolver().query(MyProvider.PLAYLIST_URI, null, "playlist_name = ?",
                new String[]{playlist}, null);
        if (c.getCount() == 0) ctx.getContentResolver().insert(MyProvider.PLAYLIST_URI, v);
        c.close();
        // The same ContentValues then gets the track columns, so the favorite row also carries
        // playlist_name; pos fills both position columns.
        v.put("track_id", id);
        v.put("track_name", "t" + id);
        v.put("stream", path);
        v.put("type", "xxvideo");
        v.put("position_playlist", pos);
        v.put("position_video", pos);
        ctx.getContentResolver().insert(MyProvider.FAVORITE_URI, v);
    }

    private void open() {
        main = Robolectric.buildActivity(Indo_MainActivity.class).setup().get();
        // Selecting item 2 switches the main activity to the screen that holds spinnerPlaylist and
        // the grid, and the idle lets that screen load.
        main.onItemSelected(2);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner spinner() {
        return main.findViewById(R.id.spinnerPlaylist);
    }

    /**
     * Each grid item is a cursor positioned on its row, so track_name is read straight from it.
     */
    private List<String> shown() {
        AbsListView grid = main.findViewById(R.id.grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            Cursor c = (Cursor) grid.getItemAtPosition(i);
            names.add(c.getString(c.getColumnIndex("track_name")));
        }
        return names;
    }

    private List<String> playlistOf(String id) {
        List<String> names = new ArrayList<>();
        Cursor c = ctx.getContentResolver().query(MyProvider.FAVORITE_URI, null, "track_id = ?",
                new String[]{id}, null);
        while (c.moveToNext()) names.add(c.getString(c.getColumnIndex("playlist_name")));
        c.close();
        return names;
    }

    private List<String> lastViewed() {
        List<String> ids = new ArrayList<>();
        Cursor c = ctx.getContentResolver().query(MyProvider.LAST_VIEW_URI, null, null, null, null);
        while (c.moveToNext()) ids.add(c.getString(c.getColumnIndex("track_id")));
        c.close();
        return ids;
    }

    private List<String> spinnerItems() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner().getCount(); i++) items.add((String) spinner().getItemAtPosition(i));
        return items;
    }

    private void select(int position) {
        // Idling after the pick lets the reload that the spinner starts fill the grid.
        spinner().setSelection(position);
        idle();
    }

    private static AlertDialog dialogFrom(Activity activity, int button) {
        activity.findViewById(button).performClick();
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits for the worker thread and the refresh its broadcast starts a second later. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each round moves the paused looper's clock 1000 ms, which reaches the refresh posted
            // a second later; a plain idle would not run it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The spinner lists "All videos" and then each playlist. Picking A shows t1 and t3, and
     * tapping position 1 sends both of A's tracks with position 1.
     */
    @Test
    public void showsAllVideosAndPlaylistsPickListsTracksTapPlaysList() throws Exception {
        addRow(ctx, "1", "/v/1.mp4", "A", 0);
        addRow(ctx, "2", "/v/2.mp4", "B", 1);
        addRow(ctx, "3", "/v/3.mp4", "A", 2);
        open();
        assertEquals(List.of("All videos", "A", "B"), spinnerItems());
        assertEquals(List.of("t1", "t2", "t3"), shown());
        select(1);
        assertEquals(List.of("t1", "t3"), shown());
        AbsListView grid = main.findViewById(R.id.grid);
        grid.performItemClick(null, 1, 0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(2, play.getParcelableArrayListExtra("EXTRA_VIDEOS").size());
        assertEquals(1, play.getIntExtra("EXTRA_POSITION", -1));
        // The tap records the play on a thread of its own, which must be done before this test
        // ends: a first store call after Robolectric's reset would make the provider that the
        // next test gets, on this test's database.
        waitUntil(() -> lastViewed().equals(List.of("3")));
    }

    @Test
    public void renameRefusesSameAndEmptyNameThenRenames() throws Exception {
        addRow(ctx, "1", "/v/1.mp4", "A", 0);
        open();
        select(1);
        // "A" equals the current name and toasts "Nothing to update"; the blank name toasts that
        // the name cannot be empty; only "C" renames.
        for (String name : new String[]{"A", "  ", "C"}) {
            AlertDialog dialog = dialogFrom(main, R.id.favoriteRename);
            ((EditText) dialog.findViewById(R.id.titleEdit)).setText(name);
            press(dialog);
        }
        waitUntil(() -> spinnerItems().contains("C"));
        assertEquals(List.of("All videos", "C"), spinnerItems());
        assertTrue(ShadowToast.showedToast("Nothing to update"));
        assertTrue(ShadowToast.showedToast("The name cannot be empty"));
    }

    @Test
    public void deleteKeepsOrDropsThePlaylistsVideos() throws Exception {
        File kept = File.createTempFile("kept", ".mp4");
        File gone = File.createTempFile("gone", ".mp4");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        addRow(ctx, "1", kept.getPath(), "A", 0);
        addRow(ctx, "2", gone.getPath(), "B", 1);
        open();
        // Position 2 is B, deleted with its videos checked, so the "gone" file is removed;
        // position 1 is A, deleted unchecked, so "kept" stays. Each delete shrinks the spinner to
        // position entries: 2, then 1.
        for (int position = 2; position > 0; position--) {
            select(position);
            AlertDialog dialog = dialogFrom(main, R.id.favoriteDelete);
            ((CheckBox) dialog.findViewById(R.id.checkboxIsRemoveItems)).setChecked(position == 2);
            press(dialog);
            int left = position;
            waitUntil(() -> spinnerItems().size() == left);
        }
        assertTrue(kept.exists());
        assertFalse(gone.exists());
        assertEquals(List.of(), shown());
    }

    @Test
    public void dragDialogReordersTheList() {
        for (int i = 1; i <= 3; i++) addRow(ctx, "" + i, "/v/" + i + ".mp4", "A", i);
        open();
        AlertDialog dialog = dialogFrom(main, R.id.favoriteDrag);
        ListView list = dialog.findViewById(R.id.grid);
        // Pressing on row 0 and releasing on row 2 moves t1 to the end. The new order applies to
        // "All videos" only; playlist A still shows t1 t2 t3.
        drag(list, 0, MotionEvent.ACTION_DOWN);
        drag(list, 2, MotionEvent.ACTION_UP);
        press(dialog);
        assertEquals(List.of("t2", "t3", "t1"), shown());
        select(1);
        assertEquals(List.of("t1", "t2", "t3"), shown());
    }

    /**
     * Track 1 is in both A and B. Removing it from A through the row menu leaves only its B row,
     * and A's grid ends up showing just t2.
     */
    @Test
    public void rowMenuRemovesTheTrackFromThatPlaylistOnlyAndTheScreenShowsIt() throws Exception {
        addRow(ctx, "1", "/v/1.mp4", "A", 0);
        addRow(ctx, "1", "/v/1.mp4", "B", 1);
        addRow(ctx, "2", "/v/2.mp4", "A", 2);
        open();
        select(1);
        AbsListView grid = main.findViewById(R.id.grid);
        // Child 0 is the first visible row of playlist A, the track with id 1.
        grid.getChildAt(0).findViewById(R.id.menu).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The menu activity is built from the intent that the row menu started, so it acts on that
        // row's track and playlist.
        press(dialogFrom(Robolectric.buildActivity(Indo_MenuActivitymain.class, intent).setup().get(),
                R.id.menuRemove));
        waitUntil(() -> playlistOf("1").equals(List.of("B")));
        waitUntil(() -> shown().equals(List.of("t2")));
    }

    private static void drag(ListView list, int row, int action) {
        View child = list.getChildAt(row);
        long now = SystemClock.uptimeMillis();
        // The touch lands 5 px below the row's top at x 10, inside the row, so the list maps it to
        // that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, child.getTop() + 5, 0));
    }
}
