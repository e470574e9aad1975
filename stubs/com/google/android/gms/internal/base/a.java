// Stand-in for Play services' parcel helper class (machine-named): its flag is read and unused.
package com.google.android.gms.internal.base;

public final class a {
    public static int a;
}
