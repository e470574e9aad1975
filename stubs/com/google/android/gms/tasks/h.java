// Stand-in for Play services' task completion source (a remote process, not rebuilt): completes once
// with a result.
package com.google.android.gms.tasks;

public class h<T> {
    public boolean a;

    public T c;

    public void b(T result) {
        if (a) {
            throw new IllegalStateException("Task is already complete");
        }
        a = true;
        c = result;
    }
}
