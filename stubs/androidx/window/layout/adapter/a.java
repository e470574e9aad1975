// Stand-in for androidx.window's machine-named window backend: the layout listeners registered on it.
package androidx.window.layout.adapter;

import androidx.window.layout.i;

import java.util.LinkedHashSet;
import java.util.Set;

public class a {
    public final Set<i> listeners = new LinkedHashSet<>();

    /** Unregisters [listener]. */
    public void b(i listener) {
        listeners.remove(listener);
    }
}
