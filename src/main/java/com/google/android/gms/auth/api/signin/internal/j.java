/*
 * Binder interface declaring two callbacks, a3 and u2, each taking a Status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface j extends IInterface {
    void a3(Status status);

    void u2(Status status);
}
