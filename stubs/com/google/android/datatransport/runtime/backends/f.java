// Stand-in for the transport runtime's backend registry (Play services telemetry, not rebuilt): only its type is used.
package com.google.android.datatransport.runtime.backends;

public interface f {
}
