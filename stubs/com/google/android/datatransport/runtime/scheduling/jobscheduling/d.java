// Stand-in for the transport runtime's work scheduler (Play services telemetry, not rebuilt): only its type is used.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface d {
}
