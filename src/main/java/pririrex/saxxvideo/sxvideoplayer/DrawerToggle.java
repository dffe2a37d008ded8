/*
 * Drawer toggle for Indo_NavigationDrawerFragment that lets the base class run first on each open
 * and close, then refreshes the host activity's options menu. The first open also records that the
 * drawer has been seen, both in the fragment's drawerLearned flag and as the string "true" saved
 * under PREF_DRAWER_LEARNED.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class DrawerToggle extends ActionBarDrawerToggle {
    final Indo_NavigationDrawerFragment fragment;

    DrawerToggle(Indo_NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout,
                 Toolbar toolbar, int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Drawer events can arrive while the fragment is not added, when getActivity() may be
        // null; returning early keeps the calls below from using it.
        if (!fragment.isAdded()) {
            return;
        }
        if (!fragment.drawerLearned) {
            fragment.drawerLearned = true;
            Indo_NavigationDrawerFragment.saveSetting(fragment.getActivity(), Indo_NavigationDrawerFragment.PREF_DRAWER_LEARNED, "true");
        }
        fragment.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (!fragment.isAdded()) {
            return;
        }
        fragment.getActivity().invalidateOptionsMenu();
    }
}
