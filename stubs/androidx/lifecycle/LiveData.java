// Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to the observers
// whose owner is started; an observer that becomes active gets the latest value it has not seen.
package androidx.lifecycle;

import java.util.ArrayList;

public class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final ArrayList<ObserverWrapper> observers = new ArrayList<>();
    private Object data = NOT_SET;
    private int version = -1;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(owner.getLifecycle(), observer);
        observers.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void setValue(T value) {
        data = value;
        version++;
        for (ObserverWrapper wrapper : new ArrayList<>(observers)) {
            wrapper.consider();
        }
    }

    protected void postValue(T value) {
        // Dispatches at once on the calling thread, unlike the real LiveData, which posts the
        // value to the main thread and delivers only the last of several posts made before that
        // task runs.
        setValue(value);
    }

    private class ObserverWrapper implements Lifecycle.StateObserver {
        final Lifecycle lifecycle;
        final Observer<? super T> observer;
        int lastVersion = -1;

        ObserverWrapper(Lifecycle lifecycle, Observer<? super T> observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                detach();
            } else {
                consider();
            }
        }

        @SuppressWarnings("unchecked")
        void consider() {
            boolean active = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (active && lastVersion < version && observers.contains(this)) {
                lastVersion = version;
                observer.onChanged((T) data);
            }
        }

        void detach() {
            observers.remove(this);
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
    }
}
