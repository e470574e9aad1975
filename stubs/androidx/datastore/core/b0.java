// Stand-in for DataStore's final state, after the store is closed (AAR only).
package androidx.datastore.core;

public final class b0 extends m0 {
    public b0() {
        super(Integer.MAX_VALUE);
    }
}
