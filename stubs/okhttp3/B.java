// Stand-in for okhttp's machine-named TLS version: the real okhttp3.TlsVersion it names.
package okhttp3;

public final class B {
    public final TlsVersion a;

    public B(TlsVersion version) {
        this.a = version;
    }
}
