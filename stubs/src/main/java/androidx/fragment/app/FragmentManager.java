// Stand-in for androidx's FragmentManager: keeps an activity's fragments by container id and runs
// their lifecycle.
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragments of one FragmentActivity, one per container view.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final Map<Integer, Fragment> fragments = new LinkedHashMap<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private boolean executing;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Begins a transaction.
     */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Runs the transaction. One committed from a fragment's lifecycle while another runs (whose
     * views, holding its container, may not be in place yet) waits until that one is done.
     */
    void commit(FragmentTransaction transaction) {
        // Runs at once, whereas androidx's commit schedules the transaction for later on the main
        // thread.
        pending.add(transaction);
        if (executing) {
            return;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            pending.clear();
            executing = false;
        }
    }

    /**
     * Takes the container's old fragment down, then brings the new one up and puts its view in the
     * container.
     */
    void replace(int containerId, Fragment fragment) {
        // A fragment gets no onAttach, onStart, onViewCreated, onStop or onDestroyView here,
        // unlike androidx.
        Fragment old = fragments.remove(containerId);
        if (old != null) {
            if (old.view != null && old.view.getParent() != null) {
                ((ViewGroup) old.view.getParent()).removeView(old.view);
            }
            if (activity.resumed) {
                old.onPause();
            }
            old.onDestroy();
            old.activity = null;
        }
        fragments.put(containerId, fragment);
        fragment.activity = activity;
        fragment.onCreate(null);
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
        }
        fragment.onActivityCreated(null);
        if (activity.resumed) {
            fragment.onResume();
        }
    }

    void dispatchResume() {
        for (Fragment fragment : new ArrayList<>(fragments.values())) {
            fragment.onResume();
        }
    }

    void dispatchPause() {
        for (Fragment fragment : new ArrayList<>(fragments.values())) {
            fragment.onPause();
        }
    }

    void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments.values())) {
            fragment.onDestroy();
            fragment.activity = null;
        }
        fragments.clear();
    }

    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : new ArrayList<>(fragments.values())) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
