// Stand-in for Play services' task-failure listener (a remote process, not rebuilt).
package com.google.android.gms.tasks;

public interface d {
    void B(Exception exception);
}
