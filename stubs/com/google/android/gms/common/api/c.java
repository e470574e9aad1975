// Stand-in for Play services' API client type (a remote process, not rebuilt).
package com.google.android.gms.common.api;

public interface c {
}
