// Stand-in for androidx.window's machine-named window-layout listener.
package androidx.window.layout;

public interface i {
}
