// Stand-in for Material's bottom-sheet settle runnable (AAR only, merged here): the sheet, whether it is
// posted and the target state; c(state) posts it (TaskRunnable kind 18) for the next step of the settle.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.payu.otpassist.javascriptinterface.TaskRunnable;

public class k {
    public final Object a;

    public boolean b;

    public int c;

    public k(Object sheet, int state) {
        this.a = sheet;
        this.c = state;
    }

    /** Settles towards state: the next step runs on the main thread, posted once until it runs. */
    public void c(int state) {
        c = state;
        if (!b) {
            b = true;
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 18));
        }
    }
}
