// Stand-in for androidx.window's machine-named window-info tracker: b is its backend.
package androidx.window.layout;

public final class b {
    public final Object b;

    public b(Object b) {
        this.b = b;
    }
}
