/*
 * Tests the video list fragments inside a bare FragmentActivity backed by a stub media store:
 * sorted lists, folder filter, recently played, text and voice search, tap to play, the row menu
 * and the layouts. setUp makes loader work run inline and spinners report picks after layout. Each
 * test shows a fragment, idles the main looper a second and reads titles off the grid adapter's
 * cursors. add creates a real cache file plus a media row with the given title, folder, date,
 * duration and size. await polls with sleeps and idles for work that finishes on other threads.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.Indo_MenuActivity;
import pririrex.saxxvideo.sxvideoplayer.Indo_SplashScreen;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.db.FavoritesDb;
import pririrex.saxxvideo.sxvideoplayer.db.MyProvider;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_videoplayer.VideoPlayerActivity;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;
import stubs.host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Spinners tell their pick after layout, as on a device, not at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Indo_SplashScreen.adConfigs.clear();
        // Loaders' background work runs at once; their results arrive when the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps the real spinner selection from reaching test classes run
        // later in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private void add(String title, String folder, int date, int duration, int size) throws Exception {
        // The file is named after its title, so tests can rebuild its path from the title, as the
        // tap and row menu tests do.
        File file = new File(activity.getCacheDir(), title + ".mp4");
        file.createNewFile();
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        v.put("title", title);
        v.put("bucket_display_name", folder);
        v.put("date_added", date);
        v.put("duration", duration);
        v.put(MediaStore.Video.Media.SIZE, size);
        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    private Fragment show(Fragment fragment) {
        // Replacing into the content view drops the earlier fragment, so each new instance starts
        // fresh and reads any stored choice again.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        idle();
        return fragment;
    }

    private void idle() {
        // Each idle moves the clock a full second, so delayed posts run as well as queued ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private AbsListView grid() {
        return activity.findViewById(R.id.grid);
    }

    private static String titles(Adapter adapter) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Cursor c = (Cursor) adapter.getItem(i);
            s.append(' ').append(c.getString(c.getColumnIndex("title")));
        }
        // Titles are joined by spaces and trimmed, so an empty adapter yields "".
        return s.toString().trim();
    }

    private String shown() {
        return titles(grid().getAdapter());
    }

    private String recent() {
        Cursor c = activity.getContentResolver().query(MyProvider.LAST_VIEW_URI, null, null, null, "date_added DESC");
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            s.append(' ').append(c.getString(c.getColumnIndex("track_id")));
        }
        c.close();
        return s.toString().trim();
    }

    @Test
    public void videosListInEachSortAndTheChoiceIsKept() throws Exception {
        add("a", "x", 2, 4, 1);
        add("b", "x", 4, 1, 3);
        add("c", "x", 1, 3, 2);
        add("d", "x", 3, 2, 4);
        show(new CategoriesFragment());
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Traced from add: a(date 2, duration 4, size 1), b(4,1,3), c(1,3,2), d(3,2,4). The
        // entries are title up and down, date down (b d a c) and up, duration up (b d c a) and
        // down, and size up (a c b d) and down.
        String[] expected = {"a b c d", "d c b a", "b d a c", "c a d b", "b d c a", "a c d b", "a c b d", "d b c a"};
        assertEquals(expected.length, spinner.getCount());
        for (int i = 0; i < expected.length; i++) {
            spinner.setSelection(i);
            idle();
            assertEquals(expected[i], shown());
        }
        show(new CategoriesFragment());
        // A new instance restores position 7, the last pick the loop made.
        assertEquals(7, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals("d b c a", shown());
        // A kept position past the entries falls back to the first sort.
        AppUtils.savePref(activity, "SPINNER_POSITION_SORT", 99);
        show(new CategoriesFragment());
        assertEquals("a b c d", shown());
    }

    @Test
    public void foldersSpinnerShowsAllAndEachFolderAndAPickFilters() throws Exception {
        add("a", "Camera", 1, 1, 1);
        add("b", "Movies", 2, 1, 1);
        add("c", "Camera", 3, 1, 1);
        show(new CategoryFragment());
        Spinner spinner = activity.findViewById(R.id.spinner);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            entries.add((String) spinner.getItemAtPosition(i));
        }
        assertEquals(activity.getString(R.string.all), entries.get(0));
        // The folders come after the "all" entry, each once, in set order; the test compares them
        // as sets because that order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(entries.get(0), "Camera", "Movies")), new HashSet<>(entries));
        assertEquals(3, entries.size());
        assertEquals("a b c", shown());
        spinner.setSelection(entries.indexOf("Camera"));
        idle();
        assertEquals("a c", shown());
        // A new folder that comes first in the set leaves the pick on the same folder.
        add("d", "Clips", 4, 1, 1);
        show(new CategoryFragment());
        // The restored pick is checked by name, since adding "Clips" may shift Camera's position.
        assertEquals("Camera", ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals("a c", shown());
    }

    @Test
    public void recentShowsWhatWasPlayedNewestFirst() throws Exception {
        for (String title : new String[]{"a", "b", "c", "d"}) {
            add(title, "x", 1, 1, 1);
        }
        // Nothing played yet lists nothing.
        show(new VideoGridFragment());
        assertEquals("", shown());
        // Ids 2, 1 and 3 are saved 5 ms apart; newest first gives 3 1 2, and the stub gave ids in
        // insert order, so the titles read c a b. Video 4 was never played and is not listed.
        for (String id : new String[]{"2", "1", "3"}) {
            VideoItem video = new VideoItem();
            video.setId(id);
            FavoritesDb.save(activity, video);
            Thread.sleep(5);
        }
        show(new VideoGridFragment());
        assertEquals("c a b", shown());
    }

    @Test
    public void searchSuggestsWhileTypingAndListsResults() throws Exception {
        add("cat show", "x", 1, 1, 1);
        add("dog run", "x", 2, 1, 1);
        add("catalog", "x", 3, 1, 1);
        show(new SearchFragment());
        AutoCompleteTextView box = activity.findViewById(R.id.autocomplete);
        box.setText("cat");
        // Suggestions arrive asynchronously: "cat" matches "cat show" and "catalog" but not "dog
        // run", listed in insert order.
        await(() -> box.getAdapter().getCount() == 2);
        assertEquals("cat show catalog", titles(box.getAdapter()));
        activity.findViewById(R.id.searchButton).performClick();
        idle();
        assertEquals("cat show catalog", shown());
        // Nothing typed lists every video.
        box.setText("");
        activity.findViewById(R.id.searchButton).performClick();
        idle();
        assertEquals("cat show dog run catalog", shown());
    }

    private void voice(int resultCode, Intent data) {
        // The voice button starts speech recognition for result with request code 10, and the
        // result is then delivered by hand.
        activity.findViewById(R.id.voiceButton).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(10, asked.requestCode);
        shadowOf(activity).receiveResult(asked.intent, resultCode, data);
    }

    @Test
    public void voiceRunsAPickedResultAndToastsWhenItGivesNothing() throws Exception {
        add("cat show", "x", 1, 1, 1);
        add("dog run", "x", 2, 1, 1);
        SearchFragment search = (SearchFragment) show(new SearchFragment());
        voice(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("dog", "cat"))));
        ((ListView) shadowOf(search.voiceResultDialog).getView()).performItemClick(null, 0, 0);
        // Picking item 0, "dog", puts it into the search box, runs the search and closes the
        // results dialog.
        idle();
        assertEquals("dog", search.searchText.getText().toString());
        assertEquals("dog run", shown());
        assertFalse(search.voiceResultDialog.isShowing());
        // A cancelled recognition is ignored; one without results toasts.
        voice(Activity.RESULT_CANCELED, null);
        // A cancelled result shows no toast at all, since none has been shown in this test before.
        assertNull(ShadowToast.getLatestToast());
        voice(Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(R.string.nothing_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapPlaysTheListInOwnPlayerOrOutsideAndLandsInRecent() throws Exception {
        add("a", "x", 1, 1, 1);
        add("b", "x", 2, 1, 1);
        add("c", "x", 3, 1, 1);
        show(new CategoriesFragment());
        // With the default first sort (title ascending), position 1 is b, the second inserted row,
        // with id 2. The player gets all three videos and position 1, and the play lands in recent
        // as "2".
        grid().performItemClick(null, 1, 0);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        ArrayList<VideoItem> videos = played.getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals("c", videos.get(2).getTitle());
        assertEquals(3, videos.size());
        assertEquals(1, played.getIntExtra("EXTRA_POSITION", -1));
        await(() -> recent().equals("2"));

        // With mainVideoViewer off, a tap sends ACTION_VIEW on the file uri, with a type guessed
        // from the file name. The resolve info gives it a handler, and the play of c (id 3) goes
        // to the top of recent.
        Indo_BaseActivity.mainVideoViewer = false;
        Uri file = Uri.fromFile(new File(activity.getCacheDir(), "c.mp4"));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(file, URLConnection.guessContentTypeFromName(file.toString()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
        grid().performItemClick(null, 2, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(file, opened.getData());
        await(() -> recent().equals("3 2"));
    }

    @Test
    public void rowMenuOpensTheTrackMenuAndARenameShowsInTheList() throws Exception {
        add("a", "x", 1, 1, 1);
        show(new CategoriesFragment());
        // Row 0's view is built from the adapter and its menu button clicked, which starts the
        // track menu with that row's track.
        grid().getAdapter().getView(0, null, grid()).findViewById(R.id.menu).performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(Indo_MenuActivity.class.getName(), menu.getComponent().getClassName());
        VideoItem track = menu.getParcelableExtra("EXTRA_TRACK");
        assertEquals(new File(activity.getCacheDir(), "a.mp4").getPath(), track.getPath());
        // The menu's rename sets the title to "z", and the list, which shows media titles, picks
        // it up asynchronously.
        Robolectric.buildActivity(Indo_MenuActivity.class, menu).setup().get().findViewById(R.id.menuRename).performClick();
        idle();
        AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.titleEdit)).setText("z");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shown().equals("z"));
    }

    @Test
    public void listsOpenInEachLayout() throws Exception {
        add("a", "x", 1, 1, 1);
        add("b", "x", 2, 1, 1);
        for (int layout = 0; layout < 4; layout++) {
            // Layout 0 gives a ListView, and layouts 1 to 3 give a GridView with layout + 1
            // columns: 2, 3 and 4.
            Indo_BaseActivity.layout = layout;
            show(SortedVideoFragment.newInstance(0));
            assertEquals(layout == 0 ? ListView.class : GridView.class, grid().getClass());
            if (layout > 0) {
                assertEquals(layout + 1, ((GridView) grid()).getNumColumns());
            }
            assertEquals("a b", shown());
        }
    }
}
