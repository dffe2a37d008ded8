/*
 * Robolectric tests that drive the launch path and the main screens: splash to start screen to
 * main, the config failure path, every drawer section, and the per-folder category list. The tests
 * share static state, so setUp clears Indo_SplashScreen.adConfigs and turns AppFlags on before
 * each one. Asynchronous work is awaited with waitUntil, which polls and runs the main looper. The
 * two splash tests serve the config from a local HTTP server on port 18080. The others install
 * MediaStoreProvider under the "media" authority so media store calls reach a test table.
 */
package pririrex.saxxvideo.sxvideoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pririrex.saxxvideo.sxvideoplayer.favorite.*;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_app.SettingsActivity;
import stubs.host.ConfigServer;
import stubs.host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // adConfigs is static and filled by a splash run, so without this it would carry over
        // between tests.
        Indo_SplashScreen.adConfigs.clear();
        // The drawer test turns it off, so each test starts with it on again.
        AppFlags.enabled = true;
    }

    /**
     * Polls up to 500 times at 20 ms, about ten seconds in all, idling the main looper each round
     * so that callbacks posted from background work can run. The final assert makes a timeout fail
     * the test instead of passing silently.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Indo_SplashScreen launch() {
        // Uses the launcher intent, so the manifest's launcher entry is what gets tested.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through to resumed and visible.
        return Robolectric.buildActivity(Indo_SplashScreen.class, intent).setup().get();
    }

    @Test
    public void launcherReachesStartScreenThenMainAndBackTwiceLeaves() throws Exception {
        // Stopped in finally, so port 18080 is free for the next test even when an assertion
        // fails.
        ConfigServer server = ConfigServer.start(18080);
        Indo_Start_Activity start;
        try {
            Indo_SplashScreen splash = launch();
            // The splash finishes only after the config has loaded and it has moved on.
            waitUntil(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(Indo_Start_Activity.class.getName(), next.getComponent().getClassName());
            // The interstitial id comes from the served config.
            assertEquals("test-interstitial", Indo_SplashScreen.adConfigs.get(0).interstitialId);

            // Built from the started intent, so its extras reach the start screen.
            start = Robolectric.buildActivity(Indo_Start_Activity.class, next).setup().get();
            // The looper is idled while the server still runs, so work posted by the start screen
            // completes before the server stops.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
        assertEquals("Ad", ((TextView) start.findViewById(R.id.ad_headline)).getText().toString());

        start.findViewById(R.id.btn_start).performClick();
        assertEquals(Indo_MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // The first press does not finish. After two seconds pass, the next press still does not,
        // and only a press right after it finishes. Together these pin an exit window shorter than
        // two seconds.
        start.onBackPressed();
        assertFalse(start.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        start.onBackPressed();
        assertFalse(start.isFinishing());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void configWithoutSuccessLeavesAppOnSplash() throws Exception {
        // A raw server on the same port answers with success 2 and no data.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/config.json", exchange -> {
            byte[] body = "{\"success\":2,\"data\":[]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Indo_SplashScreen splash = launch();
            // Waits on the parsed success value itself, because nothing visible changes.
            waitUntil(() -> splash.success == 2);
            shadowOf(Looper.getMainLooper()).idle();
            // With no success, no interstitial is created, the splash stays open and no next
            // activity starts.
            assertNull(splash.interstitialAd);
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void eachDrawerRowShowsItsSection() throws Exception {
        // Media store queries from the fragments reach this provider, so they can load.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        AppFlags.enabled = false;
        Indo_MainActivity main = Robolectric.buildActivity(Indo_MainActivity.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.drawer_list);
        ViewGroup container = (ViewGroup) main.findViewById(R.id.container);
        // The main screen opens on CategoriesFragment.
        assertTrue(shown(main) instanceof CategoriesFragment);

        drawer.openDrawer(Gravity.START);
        // Opening the drawer stores navigation_drawer_learned as the string "true".
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(main)
                .getString("navigation_drawer_learned", null));

        // Drawer rows 0 to 4 map to these fragments in order; row 5 is Settings.
        Class<?>[] sections = {CategoriesFragment.class, CategoryFragment.class, FavoriteFragment.class,
                VideoGridFragment.class, SearchFragment.class};
        for (int i = 0; i < sections.length; i++) {
            rows.getChildAt(i).performClick();
            Fragment fragment = shown(main);
            assertEquals(sections[i], fragment.getClass());
            // The fragment's view must be the container's first child, which proves the
            // replacement landed in the container.
            assertSame(fragment.getView(), container.getChildAt(0));
            // Each row click also closes the drawer.
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
        assertEquals("Settings", ((TextView) rows.getChildAt(5).findViewById(R.id.item_name)).getText());
        rows.getChildAt(5).performClick();
        // Settings starts a separate activity instead of showing a fragment.
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryScreenListsOnlyItsFolder() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Two Movies videos and one Camera video, so only a1 and a2 should be listed.
        insert("a1", "Movies");
        insert("b1", "Camera");
        insert("a2", "Movies");
        VideoItem folder = new VideoItem();
        folder.setTitle("Movies");
        folder.setBucketName("Movies");
        // The folder arrives as a VideoItem under EXTRA_TRACK, with only its title and bucket name
        // set.
        Intent intent = new Intent(context, CategoryActivity_Indo.class).putExtra("EXTRA_TRACK", folder);
        CategoryActivity_Indo screen = Robolectric.buildActivity(CategoryActivity_Indo.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.grid);
        // The list fills asynchronously, so the test waits for a non-empty adapter.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        ListAdapter adapter = list.getAdapter();
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter items are cursor rows, read through the title column.
            Cursor row = (Cursor) adapter.getItem(i);
            titles.add(row.getString(row.getColumnIndex("title")));
        }
        // Compared as a set, so row order does not matter.
        assertEquals(Set.of("a1", "a2"), titles);
    }

    private void insert(String title, String bucket) {
        ContentValues values = new ContentValues();
        // The path is built from bucket and title, for example /sdcard/Movies/a1.mp4.
        values.put("_data", "/sdcard/" + bucket + "/" + title + ".mp4");
        values.put("title", title);
        // The id is the name's hashCode, so both Movies rows share the same bucket_id.
        values.put("bucket_id", bucket.hashCode());
        values.put("bucket_display_name", bucket);
        values.put("duration", 1000);
        values.put("date_added", 1);
        values.put(MediaStore.Video.Media.SIZE, 10);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static Fragment shown(Indo_MainActivity main) throws Exception {
        // Reads FragmentManager's private fragments map by reflection, keyed by container id, to
        // get the fragment now in R.id.container. It therefore depends on that field's name and
        // type.
        Field fragments = FragmentManager.class.getDeclaredField("fragments");
        fragments.setAccessible(true);
        return (Fragment) ((Map<?, ?>) fragments.get(main.getSupportFragmentManager())).get(R.id.container);
    }
}
