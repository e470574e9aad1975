// Stand-in for a machine-named merged callable (a Mobile Ads class name): role 21 is the worker of a
// smart-card list download task, running its download with the parameters it was given.
package com.google.android.gms.ads.internal.util;

import com.payu.nfc.tasks.SmartcardListDownloadTask;

import java.io.File;
import java.util.concurrent.Callable;

public class C implements Callable<File> {
    public final SmartcardListDownloadTask a;
    public final int b;
    public Object[] params;

    public C(SmartcardListDownloadTask task, int role) {
        this.a = task;
        this.b = role;
    }

    @Override
    public File call() {
        a.running.set(true);
        return a.download(params);
    }
}
