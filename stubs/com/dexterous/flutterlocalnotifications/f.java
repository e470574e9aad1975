// Stand-in for flutter_local_notifications' permission-request callback (an interface the plugin
// calls).
package com.dexterous.flutterlocalnotifications;

public interface f {
    void i();

    void l(boolean granted);
}
