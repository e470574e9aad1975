// Stand-in for kotlinx's machine-named failed completion: a is the cause.
package kotlinx.coroutines;

public class p {
    public final Throwable a;
    public final boolean handled;

    public p(Throwable a, boolean handled) {
        this.a = a;
        this.handled = handled;
    }
}
