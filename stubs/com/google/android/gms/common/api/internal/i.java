// Stand-in for Play services' remote call (an interface the API manager calls with the client and the task).
package com.google.android.gms.common.api.internal;

public interface i {
    void accept(Object client, Object task);
}
