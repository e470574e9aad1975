// Stand-in for Play services' task-cancel listener (a remote process, not rebuilt).
package com.google.android.gms.tasks;

public interface b {
    void e();
}
