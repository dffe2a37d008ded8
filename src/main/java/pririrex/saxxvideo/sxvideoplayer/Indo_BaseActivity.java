/*
 * Base activity whose static fields act as process-wide settings shared by every screen. onCreate
 * reads two of those settings each time a screen is created.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens. Holds the settings MyApp loads at start and the settings screen
 * changes; applies the portrait lock and keep-screen-on modes to every screen built on it.
 */
public class Indo_BaseActivity extends FragmentActivity {
    public static boolean mainVideoViewer;
    public static boolean switchToNextVideo;
    public static boolean portraitModeOff;
    public static boolean sleepModeOff;
    public static int savedValue;
    public static int layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked unless portraitModeOff is set, and a change to the setting only
        // affects screens created after it.
        if (!portraitModeOff) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The keep-screen-on flag is only ever added here and never cleared, so a screen keeps it
        // for its whole lifetime.
        if (sleepModeOff) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
