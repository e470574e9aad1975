// Stand-in for the UMP consent form load failure listener (a consent service interface, not rebuilt).
package com.google.android.ump;

public interface b {
    void a(f error);
}
