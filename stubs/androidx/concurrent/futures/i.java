// Stand-in for androidx.concurrent's machine-named completer of a future: a is its tag, b the future
// (whose b is the settable future), c the cancellation future, d whether a setting was attempted.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class i {
    public Object a;
    public Future b = new Future();
    public CompletableFuture<Void> c = new CompletableFuture<>();
    public boolean d;

    /** Sets the future's value. */
    public boolean a(Object value) {
        d = true;
        Future future = b;
        boolean set = future != null && future.b.complete(value);
        if (set) {
            clear();
        }
        return set;
    }

    /** Fails the future with [error]. */
    public boolean b(Throwable error) {
        d = true;
        Future future = b;
        boolean set = future != null && future.b.completeExceptionally(error);
        if (set) {
            clear();
        }
        return set;
    }

    private void clear() {
        a = null;
        b = null;
        c = null;
    }

    /** The future handed out, around the settable one. */
    public static final class Future {
        public final CompletableFuture<Object> b = new CompletableFuture<>();
    }
}
