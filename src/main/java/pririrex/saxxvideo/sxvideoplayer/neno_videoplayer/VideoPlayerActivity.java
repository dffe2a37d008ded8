/*
 * Plays a list of video files on the device with one MediaPlayer and acts as the
 * MediaPlayerControl behind VideoControllerView. onCreate reads the list and start index from the
 * intent, rotates the list so the chosen video sits at index 0, and builds the track strip. The
 * first track is loaded in surfaceCreated through startPlayback, and onPrepared then sizes the
 * surface and starts the player. The position field indexes videos and moves by one in playNext
 * and playPrevious, which stop and reset the player before loading the next track and finish the
 * activity when stepping past either end.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.Indo_MenuActivity;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.adapter.TrackAdapter;
import pririrex.saxxvideo.sxvideoplayer.views.HorizontalListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends Activity
        implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        VideoControllerView.MediaPlayerControl {
    /**
     * One player serves every track: stopPlayback returns it to idle before each new source, and
     * it is released only in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private int screenHeight;
    private int screenWidth;
    private SurfaceView videoSurface;
    private SurfaceHolder surfaceHolder;
    private VideoControllerView controller;
    HorizontalListView listView;
    TrackAdapter adapter;
    ArrayList<VideoItem> videos;
    /**
     * Looping state for the player; toggleRepeat flips it and startPlayback applies it again after
     * each prepare.
     */
    private boolean repeat;
    /**
     * Index into videos of the playing track; onCreate sets it to 0 after rotating the list, and
     * playNext and playPrevious move it by one.
     */
    int position;
    VideoItem currentVideo;
    /**
     * True from onStop until onResume; surfaceCreated loads nothing while it is set.
     */
    boolean stopped;
    private boolean fromLastView;


    /**
     * Display size in pixels, read once in onCreate; the sizing code uses these cached values and
     * does not read them again after a rotation.
     */
    private void readScreenSize(){
        Display display=getWindowManager().getDefaultDisplay();
        Point screenSize=new Point();
        display.getSize(screenSize);
        screenHeight=screenSize.y;
        screenWidth=screenSize.x;
    }


    /**
     * stop then reset leaves the player idle, the state setDataSource needs; used before every
     * track change and before release.
     */
    final void stopPlayback(){
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

    /**
     * Moves the strip's highlight to position and redraws the list.
     */
    final void refreshAdapter(){
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDuration() {
            return mediaPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
            return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
            mediaPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
            return mediaPlayer.isPlaying();
    }

    @Override
    public void onBackPressed() {
        if (controller != null && controller.isShowing()) {
            controller.hide();
            listView.setVisibility(View.GONE);
        } else {
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.GONE);
            } else {
               finish();
            }
        }
    }

    /**
     * Recomputes the surface size for the new orientation by the same rules as onPrepared.
     * Portrait, 1920x960 video on a 1080x1920 screen: 2.0 exceeds 1920/1080 = 1.78, so the width
     * is 1920 and the height is 1920/2.0 = 960, divided by 1.5 = 640. Landscape, 1280x720 video:
     * 720/1280 = 0.5625 and 1920*0.5625 = 1080 is not below 1080, so the width is 1080/0.5625 =
     * 1920 and the height is 1080.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int orientation = getOrientation();
        ViewGroup.LayoutParams layoutParams = videoSurface.getLayoutParams();

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            float videoProportion = (float) videoWidth / (float) videoHeight;
            float screenProportion = (float) screenHeight / (float) screenWidth;
            if (videoProportion > screenProportion) {
                layoutParams.width = screenHeight;
                layoutParams.height = (int) ((int) (screenHeight / videoProportion) / 1.5);
            } else {
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            double videoProportion = (double) videoHeight / videoWidth;
            if ( screenWidth > (int) (screenHeight * videoProportion)) {
                layoutParams.width = screenHeight;
                layoutParams.height = (int) (screenHeight * videoProportion);
            } else {
                layoutParams.width = (int) (screenWidth / videoProportion);
                layoutParams.height = screenWidth;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readScreenSize();
        fromLastView =getIntent().getBooleanExtra("EXTRA_FROM_LAST_VIEW",false);
        // The intent must carry EXTRA_VIDEOS with at least one item, since the list is used below
        // without a null or empty check.
        videos=getIntent().getParcelableArrayListExtra("EXTRA_VIDEOS");
        position=getIntent().getIntExtra("EXTRA_POSITION",0);
        // Rotate the list so the selected video comes first
        if(videos.size()>1) {
            // Example: five videos opened at position 3 become 3, 4, 0, 1, 2; the subList views
            // are copied into a new list before videos is replaced.
            List<VideoItem> firstPart = videos.subList(position, videos.size());
            List<VideoItem> secondPart = videos.subList(0, position);
            videos = new ArrayList<>();
            videos.addAll(firstPart);
            videos.addAll(secondPart);
        }
        // The chosen video is now at index 0, so position restarts there.
        position=0;
        setContentView(R.layout.indo_videoplayer);
        videoSurface = findViewById(R.id.videoSurface);
        listView=findViewById(R.id.hlv);
        adapter=new TrackAdapter(this,videos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));
        surfaceHolder = videoSurface.getHolder();
        surfaceHolder.addCallback(this);
        currentVideo=videos.get(position );
        // The player stays empty until surfaceCreated loads the first track.
        mediaPlayer = new MediaPlayer();
        // Auto-advance on completion is attached only if the shared switch is on when the activity
        // is created; later changes to the switch do not reach this player.
        if(Indo_BaseActivity.switchToNextVideo){
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        }

    }

    @Override
    protected void onDestroy() {
            stopPlayback();
            mediaPlayer.release();
            super.onDestroy();
    }

    /**
     * Prepared callback registered in surfaceCreated: binds this track's new controller to the
     * activity, anchors it in the surface container, sizes the surface for the current orientation
     * as onConfigurationChanged does, then starts playback.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        controller.setMediaPlayer(this);
        controller.setAnchorView((RelativeLayout) findViewById(R.id.videoSurfaceContainer));
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int orientation = getOrientation();
        ViewGroup.LayoutParams layoutParams = videoSurface.getLayoutParams();

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            float videoProportion = (float) videoWidth / (float) videoHeight;
            float screenProportion = (float) screenHeight / (float) screenWidth;
            if (videoProportion > screenProportion) {
                layoutParams.width = screenHeight;
                layoutParams.height = (int) ((int) (screenHeight / videoProportion) / 1.5);
            } else {
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
            }
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            double videoProportion = (double) videoHeight / videoWidth;
            if ( screenWidth > (int) (screenHeight * videoProportion)) {
                layoutParams.width = screenHeight;
                layoutParams.height = (int) (screenHeight * videoProportion);
            } else {
                layoutParams.width = (int) (screenWidth / videoProportion);
                layoutParams.height = screenWidth;
            }
        }

        mediaPlayer.start();
    }

    private boolean ready=false;

    @Override
    protected void onResume() {
        stopped=false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        stopped=true;
        super.onStop();
    }

    /**
     * A touch that no view consumed shows the controls for the standard timeout; returning false
     * leaves the event unconsumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (controller != null) {
            controller.show(VideoControllerView.MEDIA_CONTROLS_HIDE_TIMEOUT);
        } else {
            if (controller != null && controller.isShowing()) {
                controller.hide();
            }
        }
        return false;
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public void onControlsHidden() {

    }


    @Override
    public void start() {
            mediaPlayer.start();
        }

    /**
     * The display and prepared listener are attached before startPlayback, so onPrepared can size
     * the surface and start. Nothing is loaded while stopped is set. A surface created again after
     * the activity was stopped finds the player still holding the track, so reset makes it idle.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if(!stopped) {
                mediaPlayer.reset();
                startPlayback(currentVideo);
            }
        } catch (Exception e) {
            // Errors here, such as a setDisplay failure, only show a toast with the current title.
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.cannot_play_video)+"\n"+currentVideo.getTitle(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
    private int getOrientation() {
            return getResources().getConfiguration().orientation;
        }

    @Override
    public void toggleTrackList() {
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The interface's rewind and fastForward step 10000 ms; the click listeners in this package
     * seek 5000 and 15000 ms through seekTo instead.
     */
    @Override
    public void rewind() {
        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition()-10000);
    }

    @Override
    public void fastForward() {
        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition()+10000);
    }
    /**
     * Creates a fresh controller for every track. The player must be idle, either newly created or
     * reset by stopPlayback or surfaceCreated. An empty or missing path finishes the activity; load
     * errors only show a toast.
     */
    final void startPlayback(VideoItem track) {
        controller = new VideoControllerView(this, track);
        try {
            String source = track.getPath();
            if (!TextUtils.isEmpty(source) && new File(source).exists()) {
                mediaPlayer.setDataSource(source);
                mediaPlayer.prepare();
                // reset clears looping, so each loaded track takes the repeat flag again.
                mediaPlayer.setLooping(repeat);
            } else {
                Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every caller passes currentVideo as track, so the toast names the track that failed.
            Toast.makeText(this, getString(R.string.cannot_play_video)+"\n"+currentVideo.getTitle(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setVolume(int progress) {
        // Scales 0-100 to 0.0-1.0 on both channels: 40 gives 0.4.
        float volumeValue=(float)(progress/100.00);
        mediaPlayer.setVolume(volumeValue,volumeValue);
    }

    @Override
    public void playPrevious() {
        position--;
        if(position>=0) {
            stopPlayback();
            currentVideo = videos.get(position);
            startPlayback(currentVideo);
            refreshAdapter();
        }else{
            stopPlayback();
            finish();
        }
    }

    @Override
    public void toggleRepeat(ImageView iv) {
            repeat=!repeat;
            if(repeat)iv.setImageResource(R.drawable.menu_repeate_hover);
            else iv.setImageResource(R.drawable.menu_nopeate);
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeat);
        }
    }


    @Override
    public void playNext() {
        position++;
        if(position<videos.size()) {
            stopPlayback();
            currentVideo = videos.get(position);
            startPlayback(currentVideo);
            refreshAdapter();
        }else{
            stopPlayback();
            finish();
        }
    }

    @Override
    public void openMenu(VideoItem item) {
        // Tags the passed item in place before it is sent.
        item.setSource("xxvideo");
        // The menu is told the item is not a favorite and comes from the player.
        startActivity(new Intent(this, Indo_MenuActivity.class).putExtra("EXTRA_TRACK", item)
                .putExtra("EXTRA_IS_FAVORITE", false).putExtra("EXTRA_IS_FROM_PLAYER",true));
     }
}
