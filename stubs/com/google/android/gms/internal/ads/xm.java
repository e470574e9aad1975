// Stand-in for a machine-named text watcher holder (merged, AAR only): the edit text it watches.
package com.google.android.gms.internal.ads;

import android.widget.EditText;

public class xm {
    public final EditText a;

    public xm(EditText editText) {
        this.a = editText;
    }
}
