// Stand-in for kotlinx's machine-named channel segment: cells c*e.b up to the next segment's.
package kotlinx.coroutines.channels;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class k {
    public final long c;
    final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(e.b);
    volatile k next;

    k(long c) {
        this.c = c;
    }

    /** A cell was cleaned (nothing to free here). */
    public void h() {
    }

    /** The cells before were all taken (nothing to free here). */
    public void a() {
    }
}
