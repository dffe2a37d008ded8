/*
 * Callback that takes the adapter position of the chosen drawer row.
 */
package pririrex.saxxvideo.sxvideoplayer;

public interface DrawerItemListener {
    void onItemSelected(int position);
}
