// Stand-in for androidx.webkit's feature check (AAR only): no WebView feature is reported on this host.
package androidx.datastore.preferences.protobuf;

public final class x0 {
    public static boolean l(String feature) {
        return false;
    }
}
