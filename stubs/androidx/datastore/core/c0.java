// Stand-in for DataStore's machine-named update message: b is the deferred that acknowledges it.
package androidx.datastore.core;

public final class c0 {
    public final kotlinx.coroutines.CompletableDeferred<?> b;

    public c0(kotlinx.coroutines.CompletableDeferred<?> b) {
        this.b = b;
    }
}
