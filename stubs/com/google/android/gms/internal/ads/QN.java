// Stand-in for a merged, machine-named Mobile Ads class; here the listener told when a secure-storage
// migration is over.
package com.google.android.gms.internal.ads;

public interface QN {
    void a();
}
