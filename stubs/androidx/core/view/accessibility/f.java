// Stand-in for androidx's AccessibilityNodeInfoCompat (an AAR): the node it wraps.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class f {
    public final AccessibilityNodeInfo a;

    public f(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
