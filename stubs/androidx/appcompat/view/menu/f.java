// Stand-in for AppCompat's cascading-menu hover runnable (AAR only): once the pointer has rested on
// an item, closes the menu opened after its menu and opens the item's submenu.
package androidx.appcompat.view.menu;

public class f implements Runnable {
    public final g a;

    public final q b;

    public final n c;

    public f(Object hoverListener, g next, q item, n menu, int role) {
        this.a = next;
        this.b = item;
        this.c = menu;
    }

    @Override
    public void run() {
        if (a != null) {
            a.b.close(false);
        }
        if (b.isEnabled() && b.hasSubMenu()) {
            c.performItemAction(b, 4);
        }
    }
}
