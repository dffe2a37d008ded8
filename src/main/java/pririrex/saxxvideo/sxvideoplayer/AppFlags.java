/*
 * Holds one process-wide mutable boolean switch, enabled, which starts as true.
 */
package pririrex.saxxvideo.sxvideoplayer;

public class AppFlags {

    public static boolean enabled = true;
}
