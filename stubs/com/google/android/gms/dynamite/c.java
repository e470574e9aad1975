// Stand-in for Play services' Dynamite selection (a remote process, not rebuilt): local and remote
// versions and the chosen source (-1 local, 1 remote, 0 none).
package com.google.android.gms.dynamite;

public class c {
    public int a;

    public int b;

    public int c;
}
