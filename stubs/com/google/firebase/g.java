// Stand-in for FirebaseApp (machine-named; Firebase is not rebuilt): its context; a() checks it is alive.
package com.google.firebase;

import android.content.Context;

public class g {
    public final Context a;
    private boolean deleted;

    public g(Context context) {
        this.a = context;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
