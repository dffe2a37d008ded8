/*
 * Robolectric tests of VideoPlayerActivity, opened as the lists open it with a list of VideoItems
 * and a start index, then driven through its controller buttons, seek and volume bars, the
 * HorizontalListView strip, back presses and lifecycle. setUp registers five empty temporary files
 * as 60-second media so ShadowMediaPlayer can play them. Its create listener keeps the newest
 * MediaPlayer and shadow in fields, so plays() and assertNear() always look at the latest player.
 * open() fires the surface callbacks by hand and idles the main looper, and the controller buttons
 * are used only after showController().
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.Indo_MenuActivity;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;
import pririrex.saxxvideo.sxvideoplayer.views.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Five items built in setUp; open passes a copy of the first count of them.
     */
    private final ArrayList<VideoItem> videos = new ArrayList<>();
    private MediaPlayer player;
    private ShadowMediaPlayer shadow;
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        // Static and switched off by one test, so it is set on again before each test.
        Indo_BaseActivity.switchToNextVideo = true;
        // Fires for every MediaPlayer created, so after a reopen or a new player the fields follow
        // the latest one.
        ShadowMediaPlayer.setCreateListener((p, s) -> { player = p; shadow = s; });
        for (int i = 0; i < 5; i++) {
            File f = tmp.newFile();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
            VideoItem v = new VideoItem();
            v.setTitle("video " + i);
            v.setPath(f.getPath());
            videos.add(v);
        }
    }

    /** Opens the player as the lists do and hands it its surface. */
    private void open(int count, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putParcelableArrayListExtra("EXTRA_VIDEOS", new ArrayList<>(videos.subList(0, count)))
                .putExtra("EXTRA_POSITION", position);
        // setup() runs create, start, resume and visible, but the surface still has to arrive
        // afterwards.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) activity.findViewById(R.id.videoSurface)).getFakeSurfaceHolder();
        // The fake holder never creates a surface by itself, so every registered callback is told
        // of one here.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean plays(int index) {
        return shadow.getDataSource().equals(DataSource.toDataSource(videos.get(index).getPath()));
    }

    private void showController() {
        // A down touch at 0,0 brings the controller up; after it is hidden the pause view can no
        // longer be found, as the back test shows.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private boolean shows(int id, int drawable) {
        // Drawables loaded twice are different objects, so the shared constant state tells whether
        // the view shows that resource.
        return ((ImageView) activity.findViewById(id)).getDrawable().getConstantState()
                == activity.getDrawable(drawable).getConstantState();
    }

    /** The fake clock moves on while the main looper runs, so positions are a few ms late. */
    private void assertNear(int position) {
        assertEquals(position, player.getCurrentPosition(), 200);
    }

    private HorizontalListView strip() {
        return activity.findViewById(R.id.hlv);
    }

    private void touchRow(int row, int action) {
        View child = strip().getChildAt(row);
        long now = SystemClock.uptimeMillis();
        // The touch lands 5 px right of the row's left edge and 5 px down, in the strip's
        // coordinates, so it hits that row.
        strip().dispatchTouchEvent(MotionEvent.obtain(now, now, action, child.getLeft() + 5, 5, 0));
    }

    @Test
    public void openingAtPositionTwoPlaysTheThirdAndListsItFirst() {
        open(5, 2);
        assertTrue(plays(2));
        assertTrue(player.isPlaying());
        // The started video heads the strip; with start 2 of 5, video 0 must be the fourth row.
        assertEquals("video 2", ((TextView) strip().getChildAt(0)).getText().toString());
        assertEquals("video 0", ((TextView) strip().getChildAt(3)).getText().toString());
    }

    @Test
    public void playPauseTogglesAndItsIconFollows() {
        open(2, 0);
        showController();
        click(R.id.pause);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadow.getState());
        assertTrue(shows(R.id.pause, R.drawable.mmbtn_play));
        click(R.id.pause);
        assertTrue(player.isPlaying());
        assertTrue(shows(R.id.pause, R.drawable.mmbtn_pause));
    }

    @Test
    public void seekingFromTheBarMovesThePlayerAndTheTime() {
        open(1, 0);
        showController();
        SeekBar bar = activity.findViewById(R.id.mediacontroller_progress);
        // The listener is called directly, as a user drag would call it; 250 shows 00:15 of the
        // 60-second video, so the bar runs from 0 to 1000 and 250 means 15000 ms.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, 250, true);
        assertEquals("00:15", ((TextView) activity.findViewById(R.id.time_current)).getText().toString());
        listener.onStopTrackingTouch(bar);
        idle();
        assertNear(15000);
        // Progress set from code does not seek.
        bar.setProgress(500);
        idle();
        assertNear(15000);
    }

    @Test
    public void skipButtonsMoveAndFfwdRewStepVideosUntilTheEnds() {
        open(2, 0);
        showController();
        // The next and previous buttons move 10 s within the video, while ffwd and rew change the
        // video and start it from 0.
        click(R.id.nextButton);
        assertNear(10000);
        click(R.id.prevButton);
        assertNear(0);
        click(R.id.ffwd);
        assertTrue(plays(1));
        assertNear(0);
        click(R.id.rew);
        assertTrue(plays(0));
        assertFalse(activity.isFinishing());
        // rew on the first video, and ffwd on the last video (here the only one), close the
        // player.
        click(R.id.rew);
        assertTrue(activity.isFinishing());

        open(1, 0);
        showController();
        click(R.id.ffwd);
        assertTrue(activity.isFinishing());
    }

    /** As on a device, reset clears looping; Robolectric's own shadow keeps it. */
    @Implements(MediaPlayer.class)
    public static class ResetClearsLooping extends ShadowMediaPlayer {
        @Override
        @Implementation
        protected void _reset() {
            super._reset();
            setLooping(false);
        }
    }

    @Test
    @Config(shadows = ResetClearsLooping.class)
    public void repeatTogglesLoopingAndItsIconAndHoldsForTheNextVideo() {
        open(2, 0);
        showController();
        click(R.id.repeat);
        assertTrue(player.isLooping());
        assertTrue(shows(R.id.repeat, R.drawable.menu_repeate_hover));
        click(R.id.repeat);
        assertFalse(player.isLooping());
        assertTrue(shows(R.id.repeat, R.drawable.menu_nopeate));
        // With the custom shadow, looping that is still on for video 1 shows that the activity
        // applies repeat again after switching videos, not that the flag survived a reset.
        click(R.id.repeat);
        click(R.id.ffwd);
        assertTrue(plays(1));
        assertTrue(player.isLooping());
    }

    @Test
    public void volumeBarSetsThePlayerAndIsKept() {
        open(1, 0);
        showController();
        SeekBar bar = activity.findViewById(R.id.volumSeekBar);
        // The bar starts at 100 and maps to volume as progress/100, so 40 gives 0.4 on both
        // channels at once; the end of tracking then stores 40 in MyApp.
        assertEquals(100, bar.getProgress());
        bar.setProgress(40);
        assertEquals(0.4f, shadow.getLeftVolume(), 0.001f);
        assertEquals(0.4f, shadow.getRightVolume(), 0.001f);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(40, MyApp.getInstance().getPlayerVolume());
    }

    @Test
    public void stripTapPlaysThatVideoAndLongPressOpensTheMenu() {
        open(3, 0);
        touchRow(2, MotionEvent.ACTION_DOWN);
        // Idling past the long-press timeout, with 200 ms to spare, lets the long press fire
        // before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        touchRow(2, MotionEvent.ACTION_UP);
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(Indo_MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("video 2", ((VideoItem) menu.getParcelableExtra("EXTRA_TRACK")).getTitle());
        // The long press opens Indo_MenuActivity for video 2 but leaves video 0 playing.
        assertTrue(plays(0));

        // A plain tap on row 1 plays video 1, hides the strip and starts nothing.
        touchRow(1, MotionEvent.ACTION_DOWN);
        touchRow(1, MotionEvent.ACTION_UP);
        assertTrue(plays(1));
        assertEquals(View.GONE, strip().getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void completionPlaysTheNextOnlyWhenTheSettingIsOn() {
        open(2, 0);
        // 61 s passes the 60 s duration, so completion fires and the second video starts; its own
        // completion on the last video closes the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(plays(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(activity.isFinishing());

        // With the setting off, the first video stays completed. Each open builds a new activity
        // and player, and the fields now point at the new one.
        Indo_BaseActivity.switchToNextVideo = false;
        open(2, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(plays(0));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadow.getState());

        // A player left in the background does not move on either.
        Indo_BaseActivity.switchToNextVideo = true;
        open(2, 0);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(plays(0));
    }

    @Test
    public void stopPausesAndGoesBackToTheStart() {
        open(1, 0);
        showController();
        click(R.id.nextButton);
        // Stop after a 10 s skip leaves the player paused at 0 with the play icon.
        click(R.id.stop);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadow.getState());
        assertNear(0);
        assertTrue(shows(R.id.pause, R.drawable.mmbtn_play));
    }

    @Test
    public void backHidesTheControllerThenTheStripThenLeaves() {
        open(2, 0);
        // The first back leaves the player open with the strip gone.
        activity.onBackPressed();
        assertEquals(View.GONE, strip().getVisibility());
        assertFalse(activity.isFinishing());
        showController();
        click(R.id.playlist);
        assertEquals(View.VISIBLE, strip().getVisibility());
        // With the controller up, one press hides both.
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.pause));
        assertEquals(View.GONE, strip().getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Destroying the finished activity releases the player, leaving it in END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }

    @Test
    public void leavingTheAppAndComingBackPlaysTheVideoAgain() {
        open(2, 1);
        // As on a device, loading a player that is not idle throws.
        shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) activity.findViewById(R.id.videoSurface)).getFakeSurfaceHolder();
        // The surface is lost after stop and a new one arrives after resume, in the order a device
        // gives them.
        controller.pause().stop();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        controller.restart().start().resume();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        // Video 1 must be playing again in STARTED, and no toast may have been shown.
        assertTrue(plays(1));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aMissingFileClosesThePlayer() {
        // The path names a file that was never created and never given media info, so it cannot be
        // opened and the activity must finish.
        videos.get(0).setPath(new File(tmp.getRoot(), "gone.mp4").getPath());
        open(1, 0);
        assertTrue(activity.isFinishing());
    }
}
