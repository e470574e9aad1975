// Stand-in for a merged, machine-named class; here okhttp's connection pool: five idle connections kept
// five minutes, cleaned on the task runner (okhttp's RealConnectionPool).
package io.flutter.view;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public final class y {
    public final RealConnectionPool a;

    public y(TaskRunner runner) {
        this.a = new RealConnectionPool(runner, 5, 5, TimeUnit.MINUTES);
    }
}
