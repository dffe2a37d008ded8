/*
 * Builds an on-screen media control bar, lays it over an anchor layout and drives a player through
 * the MediaPlayerControl interface. setAnchorView inflates the bar's layout and wires its buttons.
 * show attaches the view to the anchor, starts a progress loop about once a second and schedules
 * an automatic hide; hide detaches it. A Handler holding only a weak reference to the view carries
 * the FADE_OUT and SHOW_PROGRESS messages. Key presses, touches and button clicks call show again,
 * which pushes the pending hide back.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class VideoControllerView extends FrameLayout implements View.OnClickListener {
    /**
     * Milliseconds the controls stay up after the last interaction before FADE_OUT hides them.
     */
    static final int MEDIA_CONTROLS_HIDE_TIMEOUT = 3000;

    // Handler message codes
    private static final int FADE_OUT = 1;
    static final int SHOW_PROGRESS = 2;

    /**
     * Null until setMediaPlayer; many methods return early or skip work while it is null.
     */
    MediaPlayerControl player;
    TextView positionText;
    private ViewGroup anchorView;
    /**
     * Set by createView; onFinishInflate and updatePausePlay treat a non-null value as a sign that
     * the layout exists.
     */
    private View rootView = null;
    Handler handler = new MessageHandler(this);
    private ImageView pauseButton;
    private ImageView ffwdButton;
    private ImageView rewButton;
    private ImageView nextView;
    private ImageView prevView;
    private TextView durationText;
    /**
     * Read by updateProgress and the SHOW_PROGRESS loop, which both stand down while it is true,
     * so the bar is not moved under the user's drag.
     */
    boolean dragging;
    private ImageView playlistButton, repeatButton, nextIcon, prevIcon;
    private ImageView menuButton;
    /**
     * True while this view is attached to anchorView; it keeps show from adding the view a second
     * time.
     */
    private boolean showing;
    private boolean navVisible;

    /**
     * Both start true in the constructor, and while skipVisibility is true initControls leaves the
     * seek and nav buttons' visibility as the layout sets it.
     */
    private boolean seekVisible, skipVisibility;
    private View.OnClickListener nextListener, prevListener;

    /**
     * timeBuilder is the buffer behind timeFormatter, and both exist only after initControls.
     */
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;
    private TextView titleView;

    private SeekBar volumeBar;
    private SeekBar progressBar;
    private VideoItem videoItem;

    private Context context;

    /**
     * Only stores the item and context; no child views exist until setAnchorView calls createView.
     */
    public VideoControllerView(Context context, VideoItem item) {
        super(context);

        this.videoItem = item;
        this.context = context;

        seekVisible = true;
        skipVisibility = true;
        Log.i("VideoControllerView", "VideoControllerView");
    }

    final void notifyControlsHidden() {

        if (player == null) {
            return;
        }

        player.onControlsHidden();
    }

    /**
     * A null listener both clears the button's click handler and disables the button.
     */
    private void updateNavListeners() {

        if (nextView != null) {
            nextView.setOnClickListener(nextListener);
            nextView.setEnabled(nextListener != null);
        }

        if (prevView != null) {
            prevView.setOnClickListener(prevListener);
            prevView.setEnabled(prevListener != null);
        }
    }

    /**
     * Copies the player's position into the progress bar, the buffer indicator and the time
     * labels, and returns the position in milliseconds so the progress loop can align its next
     * tick; returns 0 with no player or during a drag.
     */
    final int updateProgress() {

        if (player == null || dragging) {
            return 0;
        }

        int position = player.getCurrentPosition();
        int duration = player.getDuration();

        if (progressBar != null) {

            if (duration > 0) {
                // The bar's max is 1000, so the position is scaled to per-mille: 30000 ms of a
                // 120000 ms video gives 1000*30000/120000 = 250. The long multiply avoids int
                // overflow past about 35 minutes, and a non-positive duration leaves the bar
                // alone.
                progressBar.setProgress((int) (1000L * position / duration));
            }

            int percent = player.getBufferPercentage();
            // A buffer percentage of 0–100 is multiplied by 10 to reach the bar's 0–1000 range.
            progressBar.setSecondaryProgress(percent * 10);
        }

        if (durationText != null) {
            durationText.setText(formatTime(duration));
        }

        if (positionText != null) {
            positionText.setText(formatTime(position));
        }

        return position;
    }

    /**
     * With no player every key is swallowed. Play-pause keys toggle playback, the dedicated play,
     * pause and stop keys act only if they change state, volume keys pass through without touching
     * the hide timer, and back and menu hide the bar. Other keys re-show the bar and go to normal
     * dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (player == null) {
            return true;
        }

        int keyCode = event.getKeyCode();

        // Actions fire only on the first down event, so auto-repeats and the matching up event are
        // consumed without acting twice.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;

        if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK
                && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                && keyCode != KeyEvent.KEYCODE_SPACE) {

            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {

                if (uniqueDown && !player.isPlaying()) {
                    player.start();
                    updatePausePlay();
                    show(MEDIA_CONTROLS_HIDE_TIMEOUT);
                }

                return true;

            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {

                // The stop key only pauses here; unlike stopPlayer it does not seek back to zero.
                if (uniqueDown && player.isPlaying()) {
                    player.pause();
                    updatePausePlay();
                    show(MEDIA_CONTROLS_HIDE_TIMEOUT);
                }

                return true;

            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {

                return super.dispatchKeyEvent(event);

            } else {
                // Back and menu are consumed even on their up events, so they do not reach the
                // rest of the window while the bar handles them.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
                    if (uniqueDown) {
                        hide();
                    }
                    return true;
                }
            }

        } else {
            if (uniqueDown) {
                togglePlayback();
                show(MEDIA_CONTROLS_HIDE_TIMEOUT);

                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }

            return true;
        }

        show(MEDIA_CONTROLS_HIDE_TIMEOUT);

        return super.dispatchKeyEvent(event);
    }

    /**
     * Shared handler for the playlist, repeat, menu, next and previous icons, and each click first
     * restarts the hide timer. The next and previous icons call the player's fastForward and
     * rewind, not playNext or playPrevious.
     */
    public void onClick(View v) {

        resetTimeout();

        switch (v.getId()) {

            case R.id.playlist:
                if (player != null) {
                    player.toggleTrackList();
                }
                break;

            case R.id.repeat:
                if (player != null) {
                    player.toggleRepeat((ImageView) v);
                }
                break;

            case R.id.nextButton:
                if (player != null) {
                    player.fastForward();
                }
                break;

            case R.id.prevButton:
                if (player != null) {
                    player.rewind();
                }
                break;

            case R.id.menu:
                if (player != null) {
                    player.openMenu(videoItem);
                }
                break;
        }
    }

    /**
     * Runs initControls again only when createView has already set rootView; otherwise it does
     * nothing.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {

        if (rootView != null) {
            initControls(rootView);
        }
    }

    /**
     * Reports this class's name instead of FrameLayout's to accessibility services.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(VideoControllerView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(VideoControllerView.class.getName());
    }

    /**
     * Any touch on the bar restarts the hide timer and is consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        show(MEDIA_CONTROLS_HIDE_TIMEOUT);
        return true;
    }

    /**
     * Restarts the hide timer too, but returns false so the trackball event is not consumed.
     */
    public boolean onTrackballEvent(MotionEvent ev) {
        show(MEDIA_CONTROLS_HIDE_TIMEOUT);
        return false;
    }

    /**
     * Must run before show can display anything, because show checks anchorView. It rebuilds the
     * bar's content and re-binds every control.
     */
    public void setAnchorView(ViewGroup view) {
        this.anchorView = view;

        // Fixed height of 210 pixels, pinned to the parent bottom.
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 210);
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        // Clearing first keeps repeated calls from stacking copies of the layout.
        removeAllViews();
        View v = createView();
        addView(v, frameParams);
    }

    /**
     * Next and previous stay disabled when they have no listener, even while enabling, and
     * disableUnavailable runs afterwards so any feature the player lacks overrides the request.
     */
    public void setEnabled(boolean enabled) {

        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }

        if (ffwdButton != null) {
            ffwdButton.setEnabled(enabled);
        }

        if (rewButton != null) {
            rewButton.setEnabled(enabled);
        }

        if (nextView != null) {
            nextView.setEnabled(enabled && nextListener != null);
        }

        if (prevView != null) {
            prevView.setEnabled(enabled && prevListener != null);
        }

        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }

        disableUnavailable();
        super.setEnabled(enabled);
    }

    /**
     * Refreshes the play/pause icon at once so it matches the new player's state.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
        onPlayerChanged();
    }

    /**
     * Only ever disables buttons and leaves re-enabling to setEnabled; it does nothing when no
     * player is set.
     */
    private void disableUnavailable() {

        if (player == null) {
            return;
        }

        try {
            if (pauseButton != null && !player.canPause()) {
                pauseButton.setEnabled(false);
            }

            if (rewButton != null && !player.canSeekBackward()) {
                rewButton.setEnabled(false);
            }

            if (ffwdButton != null && !player.canSeekForward()) {
                ffwdButton.setEnabled(false);
            }

        } catch (IncompatibleClassChangeError e) {
        }
    }

    /**
     * Chooses start or pause from the player's current state, then updates the icon to match.
     */
    final void togglePlayback() {

        if (player == null) {
            return;
        }

        if (player.isPlaying()) {
            player.pause();

        } else {
            player.start();
        }

        updatePausePlay();
    }

    /**
     * Stop is a pause that goes back to the start of the video.
     */
    final void stopPlayer() {
        // Requires a player to be set; the icon and bar are refreshed afterwards so they show a
        // paused state at position zero.
        player.pause();
        player.seekTo(0);
        updatePausePlay();
        updateProgress();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Inflates with no parent, so layout params come from setAnchorView's addView. initControls
     * runs here and needs a non-null videoItem for the title.
     */
    protected View createView() {

        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflate.inflate(R.layout.indo_media_controller, null);

        initControls(rootView);

        return rootView;
    }

    public void resetTimeout() {
        show(MEDIA_CONTROLS_HIDE_TIMEOUT);
    }

    /**
     * Shows the pause image while playing and the play image otherwise, and does nothing until
     * both the layout and a player exist.
     */
    public void updatePausePlay() {

        if (rootView == null || pauseButton == null || player == null) {
            return;
        }

        if (player.isPlaying()) {
            pauseButton.setImageResource(R.drawable.mmbtn_pause);

        } else {
            pauseButton.setImageResource(R.drawable.mmbtn_play);
        }
    }

    /**
     * Splits milliseconds into parts: 3725000 ms gives 3725 s, shown as 1:02:05, while 125000 ms
     * gives 02:05 because the hours field is left out when it is zero.
     */
    final String formatTime(int miliSec) {

        int totalSeconds = miliSec / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The formatter appends to timeBuilder, so it is emptied first or the new time would
        // follow the previous one; this also means formatTime works only after initControls.
        timeBuilder.setLength(0);

        return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Looks up each control in the inflated layout and attaches its listener. The title, playlist,
     * menu, repeat, volume, stop, next and previous views are used without null checks, so the
     * layout must contain them; pause, fast-forward, rewind, progress and the time labels are
     * optional.
     */
    private void initControls(View v) {

        titleView = v.findViewById(R.id.title);
        titleView.setText(videoItem.getTitle());

        playlistButton = v.findViewById(R.id.playlist);
        menuButton = v.findViewById(R.id.menu);
        repeatButton = v.findViewById(R.id.repeat);
        progressBar = v.findViewById(R.id.mediacontroller_progress);
        initVolume(v);

        pauseButton = v.findViewById(R.id.pause);

        if (pauseButton != null) {
            // Gives the pause button focus, so key and D-pad input lands on it first.
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseListener);
        }

        ffwdButton = v.findViewById(R.id.ffwd);

        if (ffwdButton != null) {
            ffwdButton.setOnClickListener(ffwdListener);

            if (!skipVisibility) {
                ffwdButton.setVisibility(seekVisible ? View.VISIBLE : View.GONE);
            }
        }

        rewButton = v.findViewById(R.id.rew);

        if (rewButton != null) {
            rewButton.setOnClickListener(rewindListener);

            if (!skipVisibility) {
                rewButton.setVisibility(seekVisible ? View.VISIBLE : View.GONE);
            }
        }

        nextIcon = v.findViewById(R.id.nextButton);

        if (nextView != null && !skipVisibility && !navVisible) {
            nextView.setVisibility(View.GONE);
        }

        prevIcon = v.findViewById(R.id.prevButton);

        if (prevView != null && !skipVisibility && !navVisible) {
            prevView.setVisibility(View.GONE);
        }

        if (progressBar != null) {

            if (progressBar instanceof SeekBar) {
                SeekBar seeker = progressBar;
                seeker.setOnSeekBarChangeListener(progressListener);
            }

            // A max of 1000 matches the per-mille scaling used in updateProgress.
            progressBar.setMax(1000);
        }

        durationText = v.findViewById(R.id.time);
        positionText = v.findViewById(R.id.time_current);
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

        menuButton.setOnClickListener(this);
        playlistButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        v.findViewById(R.id.stop).setOnClickListener(stopListener);
        nextIcon.setOnClickListener(this);
        prevIcon.setOnClickListener(this);
        updateNavListeners();
    }

    private void initVolume(View v) {

        volumeBar = v.findViewById(R.id.volumSeekBar);
        volumeBar.setMax(100);

        // The listeners are attached before setProgress, so the change listener is also notified
        // of the restored volume whenever it is not zero.
        volumeBar.setOnTouchListener(new ControllerTouchListener(this));
        int volume = MyApp.getInstance().getPlayerVolume();
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        volumeBar.setProgress(volume);
    }

    /**
     * An empty hook called from setMediaPlayer and show; a subclass can override it.
     */
    public void onPlayerChanged() {
    }

    /**
     * Attaches the bar to the anchor at most once, refreshing progress and disabling unsupported
     * buttons before it appears. Every call then refreshes the icon, restarts the progress loop
     * and reschedules the hide; without an anchor nothing appears, but the messages are still
     * posted.
     */
    public void show(int timeout) {

        if (!showing && anchorView != null) {
            updateProgress();

            if (pauseButton != null) {
                pauseButton.requestFocus();
            }

            disableUnavailable();

            RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            // Uses RelativeLayout params with WRAP_CONTENT height, pinned to the bottom, so the
            // anchor must be a RelativeLayout for the rule to apply.
            anchorView.addView(this, tlp);
            showing = true;
        }

        updatePausePlay();
        onPlayerChanged();
        // Starts the SHOW_PROGRESS loop; the handler keeps it running only while the bar is
        // showing and the player is playing.
        handler.sendEmptyMessage(SHOW_PROGRESS);

        Message msg = handler.obtainMessage(FADE_OUT);

        // Drops any pending fade, so each interaction pushes the hide time back instead of
        // stacking fades, and show(0) keeps the controls up.
        handler.removeMessages(FADE_OUT);
        if (timeout != 0) {
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Detaches the bar and stops the progress loop; a FADE_OUT still queued is left in place and
     * later just calls hide again.
     */
    public void hide() {

        if (anchorView == null) {
            return;
        }

        try {
            anchorView.removeView(this);
            handler.removeMessages(SHOW_PROGRESS);

        } catch (IllegalArgumentException ex) {
            // The exception is logged and swallowed, and showing is cleared either way.
            Log.w("MediaController", "already removed");
        }

        showing = false;
    }

    /**
     * These are created during field initialization and are bound to their buttons in
     * initControls.
     */
    private View.OnClickListener pauseListener = new PauseClickListener(this);
    private View.OnClickListener stopListener = new StopClickListener(this);
    private SeekBar.OnSeekBarChangeListener progressListener = new SeekBarProgressListener(this);
    private View.OnClickListener rewindListener = new RewindClickListener(this);
    private View.OnClickListener ffwdListener = new FastForwardClickListener(this);

    /**
     * Holds the view weakly so queued messages do not keep it alive, and drops messages once the
     * view is gone or while no player is set.
     */
    private static class MessageHandler extends Handler {

        private final WeakReference<VideoControllerView> owner;

        MessageHandler(VideoControllerView view) {
            owner = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {

            VideoControllerView view = owner.get();

            if (view == null || view.player == null) {
                return;
            }

            int pos;

            switch (msg.what) {

                case FADE_OUT:
                    view.hide();
                    break;

                case SHOW_PROGRESS:
                    pos = view.updateProgress();
                    if (!view.dragging && view.showing && view.player.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Times the next tick for the next whole second of playback, so at 12340
                        // ms it waits 1000 - 340 = 660 ms. The loop ends once playback pauses, the
                        // bar hides or a drag starts, and show starts it again.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }

    /**
     * The contract the controller drives: playback, seeking and feature queries, plus playlist,
     * repeat, volume and menu actions.
     */
    public interface MediaPlayerControl {

        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        /**
         * Uses the same units as getCurrentPosition and getDuration, which formatTime treats as
         * milliseconds.
         */
        void seekTo(int pos);

        boolean isPlaying();

        /**
         * Expected to be 0–100, since updateProgress multiplies it by 10 to fill the 0–1000 bar.
         */
        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        void onControlsHidden();

        void fastForward();

        void rewind();

        void toggleRepeat(ImageView view);

        void toggleTrackList();

        void playPrevious();

        void playNext();

        void setVolume(int volume);

        void openMenu(VideoItem videoItem);
    }
}
