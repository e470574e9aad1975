// Stand-in for androidx.credentials' exception type: a failed credential call.
package androidx.credentials.exceptions;

public class a extends Exception {
    public a(String message) {
        super(message);
    }
}
