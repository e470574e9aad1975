// Stand-in for AppCompat's search suggestions adapter (AAR only).
package androidx.appcompat.widget;

public class k1 extends androidx.cursoradapter.widget.b {
}
