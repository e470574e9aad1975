// Stand-in for okhttp's machine-named TLS handshake: version, cipher suite, local certificates, and the
// peer certificates, asked for once on first use.
package okhttp3;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class k {
    public final B a;
    public final CipherSuite b;
    public final List<?> c;
    private final Function0<?> peers;
    private List<?> peerList;

    public k(B tlsVersion, CipherSuite cipherSuite, List<?> localCertificates, Function0<?> peerCertificates) {
        this.a = tlsVersion;
        this.b = cipherSuite;
        this.c = localCertificates;
        this.peers = peerCertificates;
    }

    public synchronized List<?> d() {
        if (peerList == null) {
            peerList = (List<?>) peers.invoke();
        }
        return peerList;
    }
}
