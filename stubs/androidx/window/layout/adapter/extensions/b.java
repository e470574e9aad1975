// Stand-in for androidx.window's extension adapter: takes each value the window extension reports.
package androidx.window.layout.adapter.extensions;

public interface b {
    void accept(Object value);
}
