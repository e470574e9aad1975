// Stand-in for Play Core's service protocol interface (a bound Play service, not rebuilt).
package com.google.android.play.core.hsdp.protocol;

import android.os.IInterface;

public interface d extends IInterface {
}
