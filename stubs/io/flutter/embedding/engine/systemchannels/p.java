// Stand-in for the Flutter engine's channel reply (a host): records the one answer sent back to Dart.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.o;

public class p implements o {
    public Object result;

    public String errorCode;

    public String errorMessage;

    @Override
    public void a(Object result) {
        this.result = result;
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
