// Stand-in for appcompat's ActionBarDrawerToggle: a DrawerLayout listener that hands the drawer's
// opening and closing on to a(View) and b(View); there is no indicator to draw.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Ties a drawer to the activity's bar.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        b(drawerView);
    }

    /**
     * The drawer has opened.
     */
    public void a(View drawerView) {
    }

    /**
     * The drawer has closed.
     */
    public void b(View drawerView) {
    }

    /**
     * Syncs the indicator with the drawer; there is no indicator here.
     */
    public void b() {
    }
}
