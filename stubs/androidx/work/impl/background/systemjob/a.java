// Stand-in for a merged, machine-named class; here y() rethrows the failure that a Kotlin result holds.
package androidx.work.impl.background.systemjob;

import kotlin.Result;

public final class a {
    public static void y(Object result) {
        if (result instanceof Result.Failure) {
            throw new IllegalStateException(((Result.Failure) result).exception);
        }
    }
}
