// Stand-in for Play Core's lazy value provider (a bound Play service interface, not rebuilt).
package com.google.android.gms.internal.playcore_hsdp;

public interface c {
    Object zza_2();
}
