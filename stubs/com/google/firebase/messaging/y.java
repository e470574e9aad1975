// Stand-in for Firebase Messaging's message that wraps its data Bundle (MultiParcelCreator kind 12).
package com.google.firebase.messaging;

import android.os.Bundle;

public final class y {
    public final Bundle bundle;

    public y(Bundle bundle) {
        this.bundle = bundle;
    }
}
