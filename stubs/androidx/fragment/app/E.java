// Stand-in for androidx.fragment.app.E (a machine-named class): the error thrown when a switch meets a value that no case names.
package androidx.fragment.app;

public final class E extends RuntimeException {
    public E() {
    }
}
