// Stand-in for okhttp's machine-named cipher suite companion: looks the Java name up in okhttp3.CipherSuite.
package okhttp3;

public final class h {
    public static final h t = new h();

    public CipherSuite e(String javaName) {
        return CipherSuite.forJavaName(javaName);
    }
}
