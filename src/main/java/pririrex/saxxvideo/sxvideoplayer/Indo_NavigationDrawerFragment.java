/*
 * Drawer fragment that builds the six section rows into a DrawerAdapter whose listener is the host
 * activity. Once the activity exists, it attaches a DrawerToggle to the activity's drawer_layout.
 * A flag is kept as a string in the default shared preferences under PREF_DRAWER_LEARNED and read
 * back in onCreate.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's list of sections. A chosen row goes to the activity, which is a DrawerItemListener.
 */
public class Indo_NavigationDrawerFragment extends Fragment {

    static final String PREF_DRAWER_LEARNED = "navigation_drawer_learned";

    DrawerToggle drawerToggle;
    boolean drawerLearned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is stored as a string to match saveSetting. A missing key reads as "false",
        // and any text other than "true" (ignoring case) also parses to false.
        drawerLearned = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(PREF_DRAWER_LEARNED, "false"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.indo_fragment_navigation_drawer, container, false);
        // Row order must match the switch in Indo_MainActivity.onItemSelected, because rows are
        // reported by position, from 0 for videos through 5 for settings.
        List<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem(getString(R.string.nav_videos), null));
        items.add(new DrawerItem(getString(R.string.nav_folders), null));
        items.add(new DrawerItem(getString(R.string.nav_playlists), null));
        items.add(new DrawerItem(getString(R.string.nav_recent), null));
        items.add(new DrawerItem(getString(R.string.nav_search), null));
        items.add(new DrawerItem(getString(R.string.nav_settings), null));
        DrawerAdapter adapter = new DrawerAdapter(items);
        // The cast throws ClassCastException if the host activity does not implement
        // DrawerItemListener.
        adapter.setListener((DrawerItemListener) getActivity());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup happens here rather than in onCreateView because onActivityCreated runs after
        // the activity's onCreate has set its layout.
        DrawerLayout drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, null,
                R.string.drawer_open, R.string.drawer_close);
        // setDrawerListener replaces any earlier listener, so the toggle becomes the layout's only
        // drawer listener.
        drawerLayout.setDrawerListener(drawerToggle);
        // Posted so that RefreshTask runs on a later turn of the main thread's queue, after this
        // setup has finished.
        drawerLayout.post(new RefreshTask(this));
    }

    /**
     * apply saves asynchronously. Values are strings, so booleans are written as "true" or "false"
     * and read back with parseBoolean.
     */
    public static void saveSetting(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
