// Stand-in for DataStore's state holding read data (AAR only).
package androidx.datastore.core;

public final class d extends m0 {
    public d(int version) {
        super(version);
    }
}
