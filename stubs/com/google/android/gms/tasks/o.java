// Stand-in for Play services' task implementation (not rebuilt): a completed task, d when cancelled.
package com.google.android.gms.tasks;

public class o<T> extends Task<T> {
    public boolean d;
    public final T a;
    public final Exception b;

    public o(T result, Exception failure) {
        this.a = result;
        this.b = failure;
    }

    @Override
    public boolean j() {
        return !d && b == null;
    }

    @Override
    public T g() {
        return a;
    }

    @Override
    public Exception f() {
        return b;
    }
}
