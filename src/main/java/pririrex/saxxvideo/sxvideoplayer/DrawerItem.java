/*
 * Holds a drawer row's title and icon Drawable, set once in the constructor and read by
 * DrawerAdapter when binding a row.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.graphics.drawable.Drawable;

public class DrawerItem {

    private String title;
    private Drawable icon;

    public DrawerItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
