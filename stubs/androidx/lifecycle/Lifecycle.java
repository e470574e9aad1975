// Stand-in for androidx.lifecycle.Lifecycle: an owner's state, told to the observers added to it.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    interface StateObserver {
        void onStateChanged(State state);
    }

    private final ArrayList<StateObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    /** Moves to the state and tells each observer; a destroyed lifecycle keeps no observers. */
    public void setCurrentState(State newState) {
        state = newState;
        for (StateObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(newState);
        }
        if (newState == State.DESTROYED) {
            observers.clear();
        }
    }

    void addObserver(StateObserver observer) {
        observers.add(observer);
        observer.onStateChanged(state);
    }

    void removeObserver(StateObserver observer) {
        observers.remove(observer);
    }
}
