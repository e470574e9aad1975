// Stand-in for the transport runtime's event store (Play services telemetry, not rebuilt): only its type is used.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface d {
}
