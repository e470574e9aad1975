// Stand-in for okhttp's machine-named address: j is the proxy selector that its connections use.
package okhttp3;

import java.net.ProxySelector;

public final class a {
    public final ProxySelector j;

    public a(ProxySelector j) {
        this.j = j;
    }
}
