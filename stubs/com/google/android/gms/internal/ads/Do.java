// Stand-in for Mobile Ads' background executor (an ad service, not rebuilt): runs each task in turn on the caller's thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Do implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
