// Stand-in for androidx's MultiDex: all classes are on one class path, so there is nothing to
// install.
package androidx.multidex;

import android.content.Context;

/**
 * Loads secondary dex files.
 */
public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
