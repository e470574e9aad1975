// Stand-in for kotlinx's machine-named channel constants: the segment size b, the receive token k
// and the cell markers m (nothing there yet), o (the cell gave up) and n (interrupted).
package kotlinx.coroutines.channels;

public final class e {
    public static final int b = 32;
    public static final Object k = new Object();
    public static final Object m = new Object();
    public static final Object o = new Object();
    public static final Object n = new Object();

    private e() {
    }
}
