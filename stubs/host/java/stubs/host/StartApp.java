// The start command's runner (not a test): runs the app on the Robolectric host and prints its screens.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Fills the MediaStore stand-in from the folder named by the system property "videos", serves the
 * ad config, starts the app from its launcher intent and walks splash, start screen and main screen
 * as a person would, printing the text of each screen.
 * Run with: mvn -q test -Dtest=StartApp -Dvideos=/some/folder -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final List<String> VIDEO_TYPES = List.of(
            "mp4", "m4v", "3gp", "mkv", "webm", "avi", "mov", "flv", "wmv", "mpg", "mpeg", "ts");

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        String folder = System.getProperty("videos");
        if (folder != null) {
            addVideos(new File(folder));
        }
        int port = Uri.parse(app.getString(resource("config_url", "string"))).getPort();
        ConfigServer server = ConfigServer.start(port);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(app, info.activityInfo.name);
            print(open(launch));

            Activity start = open(nextStarted());
            print(start);

            start.findViewById(resource("btn_start", "id")).performClick();
            Activity main = open(nextStarted());
            DrawerLayout drawer = find(main.getWindow().getDecorView(), DrawerLayout.class);
            if (drawer != null) {
                drawer.openDrawer(Gravity.START);
                idle();
            }
            print(main);
        } finally {
            server.stop();
        }
    }

    /** One MediaStore row per video file under the folder, each known to the host's media player. */
    private void addVideos(File folder) throws Exception {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder.toPath())) {
            files = walk.filter(Files::isRegularFile).filter(p -> VIDEO_TYPES.contains(extension(p)))
                    .sorted().collect(Collectors.toList());
        }
        for (Path path : files) {
            File file = path.toFile().getAbsoluteFile();
            String name = file.getName();
            ContentValues values = new ContentValues();
            values.put("_data", file.getPath());
            values.put("title", name.substring(0, name.lastIndexOf('.')));
            values.put("bucket_display_name", file.getParentFile().getName());
            values.put("bucket_id", String.valueOf(file.getParent().hashCode()));
            values.put(MediaStore.Video.Media.SIZE, file.length());
            values.put("date_added", file.lastModified() / 1000);
            // Duration, width and height are stored as 0 here, unlike a real MediaStore, which
            // fills them from the file's own metadata when it scans the file.
            values.put("duration", 0);
            values.put("width", 0);
            values.put("height", 0);
            app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // Every file gets the same media info for the host's player: a 1000 ms duration and no
            // preparation delay, whatever the file holds, unlike a real media player, which reads
            // the duration from the file itself.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private static String extension(Path path) {
        String name = path.getFileName().toString();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private int resource(String name, String type) {
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Idles the main looper, with short sleeps for background work, until an activity is started. */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no next screen was started within 10 s");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getSimpleName() + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof Button ? "[button] " : "";
            System.out.println("  " + kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
