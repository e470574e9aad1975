// Stand-in for Play services' sign-in result callback binder (a remote process, not rebuilt): the
// remote side answers through it into the task.
package com.google.android.gms.internal.auth_api;

import android.os.Binder;

public class c extends Binder {
    public final a a;

    public final com.google.android.gms.tasks.h b;

    public c(a client, com.google.android.gms.tasks.h task, int role) {
        this.a = client;
        this.b = task;
    }
}
