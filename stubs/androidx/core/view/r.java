// Stand-in for androidx's OnApplyWindowInsetsListener (an AAR).
package androidx.core.view;

public interface r {
    n0 j(android.view.View view, n0 insets);
}
