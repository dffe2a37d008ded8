/*
 * Robolectric tests that click rows of SettingsActivity's preference screen and check
 * Indo_BaseActivity's static settings, the layout summary, the intents started on leaving or by
 * share and rate, and the window of newly built base screens. open() stores the controller and the
 * fragment in fields that click, chooseLayout and leave then use, so each test calls it first.
 * Every step idles the main looper before anything is asserted.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.Indo_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ActivityController<SettingsActivity> ctl;
    private PreferenceFragment fragment;

    @Before
    public void setUp() {
        // Static, so it is cleared here so that a change from an earlier test does not leak in.
        SettingsActivity.settingsChanged = false;
    }

    private static void idle() {
        // Runs the work queued on the main looper, such as fragment commits and click handling,
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PreferenceFragment open() {
        ctl = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        fragment = (PreferenceFragment) ctl.get().getFragmentManager().findFragmentById(android.R.id.content);
        return fragment;
    }

    private void click(String key) {
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Matches the row whose item is the same Preference object as the key's and clicks it by
        // position; an unknown key clicks nothing and does not fail.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private void chooseLayout(int i) {
        // The layout row opens a list dialog and index i picks its i-th entry; index 2 gives the
        // summary Grid 3.
        click("layout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        idle();
    }

    /** Leaves the screen; the intent it started on leaving, if any. */
    private Intent leave() {
        ctl.pause().stop().destroy();
        // Null when nothing was started; reading it also takes it off the queue.
        return shadowOf(ctl.get()).getNextStartedActivity();
    }

    @Test
    public void eachPreferenceSetsItsSettingAndIsKeptForNextStart() {
        open();
        chooseLayout(3);
        click("sleep_mode_off");
        click("switch_to_next_video");
        click("portrait_mode_off");
        click("main_video_viewer");
        assertEquals(3, Indo_BaseActivity.layout);
        assertTrue(Indo_BaseActivity.sleepModeOff && Indo_BaseActivity.portraitModeOff);
        assertFalse(Indo_BaseActivity.switchToNextVideo || Indo_BaseActivity.mainVideoViewer);

        // Overwriting the statics and rerunning MyApp.onCreate makes the asserts below pass only
        // if the choices were saved and are read back at start, not just held in memory.
        Indo_BaseActivity.layout = 0;
        Indo_BaseActivity.sleepModeOff = Indo_BaseActivity.portraitModeOff = false;
        Indo_BaseActivity.switchToNextVideo = Indo_BaseActivity.mainVideoViewer = true;
        ((MyApp) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(3, Indo_BaseActivity.layout);
        assertTrue(Indo_BaseActivity.sleepModeOff && Indo_BaseActivity.portraitModeOff);
        assertFalse(Indo_BaseActivity.switchToNextVideo || Indo_BaseActivity.mainVideoViewer);
    }

    @Test
    public void layoutSummaryFollowsTheChoice() {
        assertEquals("List", open().findPreference("layout").getSummary());
        chooseLayout(2);
        assertEquals("Grid 3", fragment.findPreference("layout").getSummary());
        assertEquals("Grid 3", open().findPreference("layout").getSummary());
    }

    @Test
    public void layoutSleepAndPortraitRestartOnLeavingOthersDoNot() {
        open();
        // Going to 1 and back to 0 still restarts at Indo_SplashScreen with CLEAR_TOP on leaving.
        chooseLayout(1);
        chooseLayout(0);
        Intent restart = leave();
        assertEquals(Indo_SplashScreen.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Two clicks bring each key back to its start value; only the keys ending in _off must
        // still restart, and the key is the assert message that names the failing one.
        for (String key : new String[]{"sleep_mode_off", "portrait_mode_off", "switch_to_next_video", "main_video_viewer"}) {
            open();
            click(key);
            click(key);
            assertEquals(key, key.endsWith("_off"), leave() != null);
        }
        open();
        // Without clicks, leaving starts nothing.
        assertNull(leave());
    }

    @Test
    public void shareAndRateStartTheirIntents() {
        open();
        String pkg = ctl.get().getPackageName();
        // The share text and the rate data must both end with id= and the package name.
        click("share_app");
        Intent chooser = shadowOf(ctl.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + pkg));
        click("rate_app");
        Intent rate = shadowOf(ctl.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=" + pkg));
    }

    @Test
    public void baseScreensApplyPortraitLockAndKeepScreenOn() {
        // Only create() runs, so with the defaults the portrait lock and the absent keep-screen-on
        // flag are applied during creation.
        Activity a = Robolectric.buildActivity(Indo_BaseActivity.class).create().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        open();
        click("portrait_mode_off");
        click("sleep_mode_off");
        // A base screen created after the clicks reflects both settings, so they are read at each
        // creation.
        a = Robolectric.buildActivity(Indo_BaseActivity.class).create().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
