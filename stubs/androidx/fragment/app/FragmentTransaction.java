// Stand-in for androidx.fragment.app.FragmentTransaction: adds, replaces and removes fragments;
// commit() runs them on the main thread's next turn, commitNow() at once.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, containerId, tag));
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        ops.add(() -> {
            for (Fragment old : manager.getFragments()) {
                if (old.containerId == containerId) {
                    manager.remove(old);
                }
            }
            manager.add(fragment, containerId, tag);
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public int commit() {
        new Handler(Looper.getMainLooper()).post(this::commitNow);
        // Always 0 here; the real commit returns a negative number when the transaction was not
        // added to the back stack, and this stub has no back stack.
        return 0;
    }

    public void commitNow() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }
}
