// Stand-in for a Material internal callback interface (AAR only): takes one string.
package com.google.android.material.internal;

public interface f {
    void a(String element);
}
