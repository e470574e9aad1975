// Stand-in for kotlinx's machine-named closed channel result, with the close cause a.
package kotlinx.coroutines.channels;

public final class h extends i {
    public final Throwable a;

    public h(Throwable a) {
        this.a = a;
    }
}
