// Stand-in for flutter_secure_storage's cipher callback (a Flutter plugin): success or failure of a step.
package com.it_nomads.fluttersecurestorage;

public interface k {
    void onSuccess(Object result);

    void e(Exception exception);
}
