// Stand-in for AppCompat's cascading-menu entry (AAR only): one open menu of a cascade.
package androidx.appcompat.view.menu;

public class g {
    public final n b;

    public g(n menu) {
        this.b = menu;
    }
}
