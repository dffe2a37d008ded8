/*
 * Main screen that hosts the drawer fragment in navigation_drawer and swaps the section fragment
 * in container as drawer rows are chosen. It is the DrawerItemListener that the drawer adapter
 * calls with a row position. onCreate installs the drawer first and then selects row 0, so a
 * section is showing on first launch.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import pririrex.saxxvideo.sxvideoplayer.favorite.CategoriesFragment;
import pririrex.saxxvideo.sxvideoplayer.favorite.CategoryFragment;
import pririrex.saxxvideo.sxvideoplayer.favorite.FavoriteFragment;
import pririrex.saxxvideo.sxvideoplayer.favorite.SearchFragment;
import pririrex.saxxvideo.sxvideoplayer.favorite.VideoGridFragment;
import pririrex.saxxvideo.sxvideoplayer.neno_app.SettingsActivity;

/**
 * Main screen: the chosen section in `container` and the navigation drawer beside it. The videos
 * section shows first.
 */
public class Indo_MainActivity extends Indo_BaseActivity implements DrawerItemListener {

    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer fragment casts its host to DrawerItemListener, so this activity must keep
        // implementing that interface.
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer, new Indo_NavigationDrawerFragment()).commit();
        // This has to run after drawerLayout is assigned, because onItemSelected closes the drawer
        // through it. It also runs again on every recreation and replaces any restored section.
        onItemSelected(0);
    }

    /**
     * Rows: videos, folders, playlists, recent, search, settings.
     */
    @Override
    public void onItemSelected(int position) {
        drawerLayout.closeDrawer(Gravity.START);
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new CategoryFragment();
                break;
            case 2:
                fragment = new FavoriteFragment();
                break;
            case 3:
                fragment = new VideoGridFragment();
                break;
            case 4:
                fragment = new SearchFragment();
                break;
            // Settings opens as a separate activity and returns early, so the current section
            // stays in container.
            case 5:
                startActivity(new Intent(this, SettingsActivity.class));
                return;
            // Row 0 and any out-of-range position fall back to the videos section.
            default:
                fragment = new CategoriesFragment();
                break;
        }
        // Without addToBackStack the previous section is simply dropped, so Back leaves the screen
        // instead of returning to that section.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
