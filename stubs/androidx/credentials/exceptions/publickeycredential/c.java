// Stand-in for a machine-named androidx.credentials exception (AAR only; here the socket's error event): an error with a message.
package androidx.credentials.exceptions.publickeycredential;

public class c extends Exception {
    public c(String message) {
        super(message);
    }
}
