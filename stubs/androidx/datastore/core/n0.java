// Stand-in for DataStore's state before the first read (AAR only).
package androidx.datastore.core;

public final class n0 extends m0 {
    public static final n0 b = new n0();

    private n0() {
        super(-1);
    }
}
