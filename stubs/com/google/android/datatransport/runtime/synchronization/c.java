// Stand-in for the transport runtime's synchronization guard (Play services telemetry, not rebuilt): only its type is used.
package com.google.android.datatransport.runtime.synchronization;

public interface c {
}
