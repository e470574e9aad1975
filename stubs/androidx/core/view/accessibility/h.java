// Stand-in for androidx's node-provider bridge (API 26 and later; an AAR): the framework provider of a compat provider.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

public class h extends AccessibilityNodeProvider {
    public final Object a;

    public h(Object compatProvider) {
        this.a = compatProvider;
    }
}
