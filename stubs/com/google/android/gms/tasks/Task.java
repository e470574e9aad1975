// Stand-in for Play services' Task (a remote process, not rebuilt): success, result and failure, and
// its success listener.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean j();

    public abstract T g();

    public abstract Exception f();

    /** The listener gets the result once the task has succeeded. */
    public Task<T> addOnSuccessListener(e listener) {
        if (j()) {
            listener.onSuccess(g());
        }
        return this;
    }
}
