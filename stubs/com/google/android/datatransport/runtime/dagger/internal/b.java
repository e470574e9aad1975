// Stand-in for the data-transport injection factory interface (AAR only).
package com.google.android.datatransport.runtime.dagger.internal;

public interface b {
    Object get();
}
