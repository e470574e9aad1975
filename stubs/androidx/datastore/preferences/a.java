// Stand-in for DataStore's machine-named preferences-store delegate: a is the store's name.
package androidx.datastore.preferences;

public final class a {
    public final String a;

    public a(String a) {
        this.a = a;
    }
}
