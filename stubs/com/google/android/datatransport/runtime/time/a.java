// Stand-in for the data-transport clock interface (AAR only).
package com.google.android.datatransport.runtime.time;

public interface a {
    long d();
}
