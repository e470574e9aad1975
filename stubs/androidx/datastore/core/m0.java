// Stand-in for DataStore's cached state (AAR only): each state carries the version of the data it holds.
package androidx.datastore.core;

public abstract class m0 {
    public final int a;

    protected m0(int version) {
        this.a = version;
    }
}
