// Stand-in for appcompat's ActionBarDrawerToggle: a DrawerLayout listener whose onDrawerOpened and
// onDrawerClosed a subclass overrides; there is no indicator to draw.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Ties a drawer to the activity's bar.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /**
     * Ignores every argument; appcompat's toggle makes the toolbar's navigation icon open and
     * close the drawer.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
    }

    /**
     * The drawer has opened.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
    }

    /**
     * The drawer has closed.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
    }

    /**
     * Syncs the indicator with the drawer; there is no indicator here.
     */
    public void syncState() {
    }
}
