// Stand-in for Play services' task-success listener (a remote process, not rebuilt).
package com.google.android.gms.tasks;

public interface e {
    void onSuccess(Object result);
}
