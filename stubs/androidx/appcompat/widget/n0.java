// Stand-in for a machine-named AppCompat interface (AAR only) that the merged class in
// signin/internal/i.java declares; no member of it is called.
package androidx.appcompat.widget;

public interface n0 {
}
