// Stand-in for AppCompat's menu callback (an AAR): an item selected, the menu mode changed.
package androidx.appcompat.view.menu;

public interface l {
    boolean h(n menu, android.view.MenuItem item);

    void m(n menu);
}
