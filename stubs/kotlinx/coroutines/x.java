// Stand-in for a machine-named kotlinx helper: p gives the value of a completed state, which is
// stored unboxed here.
package kotlinx.coroutines;

public final class x {
    private x() {
    }

    public static Object p(Object state) {
        return state;
    }
}
