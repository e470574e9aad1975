// Stand-in for a machine-named pair holder (merged, AAR only): here the Flutter text-input client kind and id.
package androidx.appcompat.app;

public class h {
    public final Object c;

    public final int b;

    public h(Object value, int id, int role) {
        this.c = value;
        this.b = id;
    }
}
