// Stand-in for a Play services identity-credentials request with no parcelled fields (MultiParcelCreator kind 3).
package com.google.android.gms.identitycredentials;

public final class q {
}
