// Stand-in for Play services' identity-credentials result that carries a PendingIntent (MultiParcelCreator kind 0).
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;

public final class m {
    public final PendingIntent pendingIntent;

    public m(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
