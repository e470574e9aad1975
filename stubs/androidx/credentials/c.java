// Stand-in for androidx.credentials' manager callback (an interface the credential manager calls).
package androidx.credentials;

public interface c {
    void onResult(Object result);

    void f(Object error);
}
