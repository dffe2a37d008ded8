/*
 * Holds a single shared preference key constant.
 */
package pririrex.saxxvideo.sxvideoplayer.model;

/**
 * Preference keys the app reads at start.
 */
public class PrefKeys {
    public static final String KEY = "saved_value";
}
