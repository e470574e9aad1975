// Stand-in for DataStore's state after a failed read (AAR only).
package androidx.datastore.core;

public final class d0 extends m0 {
    public d0(int version) {
        super(version);
    }
}
