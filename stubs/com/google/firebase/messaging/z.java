// Stand-in for a merged, machine-named class; here flutter_secure_storage's migration result callback.
package com.google.firebase.messaging;

public interface z {
    void onSuccess(Object result);

    void e(Exception exception);
}
