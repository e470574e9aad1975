// Stand-in for androidx's accessibility view command (an AAR): performs an action on a view.
package androidx.core.view.accessibility;

public interface p {
    boolean c(android.view.View view);
}
