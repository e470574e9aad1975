// Stand-in for a machine-named pair holder (merged, AAR only): here the Flutter text-input client kind and
// id; kind 2 and the byte[] form are androidx.webkit's web message, whose b is the data accessor type
// (0 a string, 1 an array buffer) and c the data.
package androidx.appcompat.app;

public class h {
    public final Object c;

    public final int b;

    public h(Object value, int id, int role) {
        this.c = value;
        this.b = id;
    }

    public h(int kind, String data) {
        this.c = data;
        this.b = 0;
    }

    public h(byte[] data) {
        this.c = data;
        this.b = 1;
    }
}
