// Stand-in for androidx.lifecycle.ViewModel: state that outlives a view, cleared with its store.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
