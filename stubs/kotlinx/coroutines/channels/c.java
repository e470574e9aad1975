// Stand-in for kotlinx's machine-named buffered channel: senders (b_2, with the closed bit above the
// counter) and receivers (c_2) take cells by index in segments of e.b; g is the receivers' segment.
package kotlinx.coroutines.channels;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class c {
    private static final long CLOSED = 1L << 60;
    private static final long COUNTER = CLOSED - 1;
    public static final AtomicLongFieldUpdater<c> b_2 = AtomicLongFieldUpdater.newUpdater(c.class, "senders");
    public static final AtomicLongFieldUpdater<c> c_2 = AtomicLongFieldUpdater.newUpdater(c.class, "receivers");
    public static final AtomicReferenceFieldUpdater<c, Object> g =
            AtomicReferenceFieldUpdater.newUpdater(c.class, Object.class, "receiveSegment");

    volatile long senders;
    volatile long receivers;
    volatile Object receiveSegment;
    private final k head = new k(0);
    private volatile Throwable closeCause;

    public c() {
        receiveSegment = head;
    }

    /** Puts [element] in the next cell; false once the channel is closed. */
    public boolean trySend(Object element) {
        long s;
        do {
            s = b_2.get(this);
            if ((s & CLOSED) != 0) {
                return false;
            }
        } while (!b_2.compareAndSet(this, s, s + 1));
        walk(s / e.b, head).cells.set((int) (s % e.b), element);
        return true;
    }

    /** Closes the channel with [cause]; what is in it stays to be received. */
    public void h(Throwable cause, boolean cancel) {
        closeCause = cause;
        long s;
        do {
            s = b_2.get(this);
        } while (!b_2.compareAndSet(this, s, s | CLOSED));
    }

    /** Closed, and for receiving also emptied. */
    public boolean r(long sendersAndStatus, boolean forReceive) {
        return (sendersAndStatus & CLOSED) != 0 && (!forReceive || c_2.get(this) >= (sendersAndStatus & COUNTER));
    }

    public Throwable m() {
        return closeCause;
    }

    /** The segment [id], from [start] on; it becomes the receivers' segment. */
    public k l(long id, k start) {
        k segment = walk(id, start);
        g.set(this, segment);
        return segment;
    }

    private k walk(long id, k start) {
        k segment = start;
        while (segment.c < id) {
            synchronized (this) {
                if (segment.next == null) {
                    segment.next = new k(segment.c + 1);
                }
            }
            segment = segment.next;
        }
        return segment;
    }

    /** Takes the cell for a receiver: its element, m when no sender came yet, o when its sender gave up. */
    public Object A(k segment, int cell, long index, Object waiter) {
        Object element = segment.cells.getAndSet(cell, e.o);
        if (element != null) {
            return element;
        }
        return index >= (b_2.get(this) & COUNTER) ? e.m : e.o;
    }

    /** Waits for the buffer to grow past [index] (it never needs to here). */
    public void C(long index) {
    }

    /** The end of the buffer: the cells that senders took. */
    public long p() {
        return b_2.get(this) & COUNTER;
    }
}
