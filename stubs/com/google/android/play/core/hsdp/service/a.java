// Stand-in for Play's deep-link service callback (a remote service interface, not rebuilt).
package com.google.android.play.core.hsdp.service;

import android.os.Bundle;

public interface a {
    void N(Bundle bundle);

    void Y(Bundle bundle);

    void Q(Bundle bundle);
}
