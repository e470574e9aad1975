// Stand-in for the Flutter engine's listenable editing state (a host): the current state and its listeners.
package io.flutter.plugin.editing;

import android.view.View;

import io.flutter.embedding.engine.systemchannels.w;

import java.util.ArrayList;

public class f {
    public final ArrayList<j> listeners = new ArrayList<>();

    public w state;

    public final View view;

    public f(w state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(j listener) {
        listeners.add(listener);
    }

    public void e(j listener) {
        listeners.remove(listener);
    }

    public void f(w newState) {
        state = newState;
    }
}
