// Stand-in for androidx's FragmentActivity: an android.app.Activity that keeps its fragments in a
// FragmentManager and hands its lifecycle and activity results on to them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

/**
 * An activity that hosts fragments.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    boolean resumed;

    /**
     * Returns this activity's fragment manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchPause();
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets every result; androidx routes it only to the fragment that
        // asked.
        fragmentManager.dispatchActivityResult(requestCode, resultCode, data);
    }
}
