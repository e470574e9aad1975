// Stand-in for okhttp's machine-named TLS version companion: looks the Java name up in okhttp3.TlsVersion.
package okhttp3;

public final class A {
    public static B a(String javaName) {
        return new B(TlsVersion.forJavaName(javaName));
    }
}
