// Stand-in for appcompat's Toolbar: a plain FrameLayout holding whatever the layout puts in it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A bar at the top of a screen.
 */
public class Toolbar extends FrameLayout {

    /**
     * Shows no title, menu or navigation icon.
     */
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
