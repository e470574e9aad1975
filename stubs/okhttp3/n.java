// Stand-in for okhttp's machine-named URL type: g gives it as a URI.
package okhttp3;

import java.net.URI;

public final class n {
    private final URI uri;

    public n(URI uri) {
        this.uri = uri;
    }

    public URI g() {
        return uri;
    }
}
