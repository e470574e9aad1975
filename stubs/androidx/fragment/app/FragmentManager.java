// Stand-in for androidx.fragment.app.FragmentManager: the fragments of an activity or of a parent
// fragment, kept at their host's state.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).getTag())) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /**
     * Adding a fragment that is already in the list puts it there twice in this stub, where the
     * real manager throws IllegalStateException.
     */
    void add(Fragment fragment, int containerId, String tag) {
        fragment.attach(this, containerId, tag);
        fragments.add(fragment);
        fragment.moveTo(state);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveTo(Lifecycle.State.DESTROYED);
        }
    }

    void dispatch(Lifecycle.State newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(newState);
        }
        if (newState == Lifecycle.State.DESTROYED) {
            fragments.clear();
        }
    }
}
