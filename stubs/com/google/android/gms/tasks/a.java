// Stand-in for Play services' task continuation (a remote process interface, not rebuilt).
package com.google.android.gms.tasks;

public interface a<T, R> {
    R f(Task<T> task) throws Exception;
}
