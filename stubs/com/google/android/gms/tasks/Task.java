// Stand-in for Play services' Task (a remote process, not rebuilt): success, result and failure.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean j();

    public abstract T g();

    public abstract Exception f();
}
