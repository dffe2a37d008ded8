// Stand-in for androidx's FragmentTransaction: collects replacements and runs them at once on
// commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of fragment replacements, carried out by commit().
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Integer> containerIds = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Replaces the fragment in the container with the given id.
     */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        containerIds.add(containerId);
        fragments.add(fragment);
        return this;
    }

    /**
     * Commits: the replacements run now (or, when made while another transaction runs, right after
     * it), in the order they were given.
     */
    public void commit() {
        // Returns nothing, and a second call repeats the replacements; androidx returns an int and
        // throws then.
        manager.commit(this);
    }

    void run() {
        for (int i = 0; i < fragments.size(); i++) {
            manager.replace(containerIds.get(i), fragments.get(i));
        }
    }
}
