// Stand-in for AppCompat's menu-presenter callback (an interface the framework calls).
package androidx.appcompat.view.menu;

public interface A {
    void b(n menu, boolean allMenusAreClosing);

    boolean j(n menu);
}
