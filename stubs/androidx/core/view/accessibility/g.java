// Stand-in for androidx's node-provider bridge (before API 26; an AAR): the framework provider of a compat provider.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

public class g extends AccessibilityNodeProvider {
    public final Object a;

    public g(Object compatProvider) {
        this.a = compatProvider;
    }
}
