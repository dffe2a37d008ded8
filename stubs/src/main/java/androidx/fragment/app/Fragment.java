// Stand-in for androidx's Fragment: a plain class whose lifecycle is run by the FragmentManager of
// the FragmentActivity it is attached to.
package androidx.fragment.app;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of an activity's screen with its own view and lifecycle.
 */
public class Fragment {
    /** The activity it is attached to, or null when it is not (yet, or any more) added. */
    FragmentActivity activity;
    View view;
    private Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    /**
     * When not attached this throws NullPointerException, where androidx throws
     * IllegalStateException.
     */
    public Resources getResources() {
        return activity.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public boolean isAdded() {
        return activity != null;
    }

    /**
     * Added, with its view in a window and shown.
     */
    public boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Goes through the activity with the same request code; the activity hands the result back to
     * its fragments.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragments are not kept across a configuration change here, so there is nothing to set.
     */
    public void setRetainInstance(boolean retain) {
    }

    /**
     * Hands out the activity's framework android.app.LoaderManager, where androidx gives each
     * fragment its own androidx.loader one.
     */
    public LoaderManager getLoaderManager() {
        return activity.getLoaderManager();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
