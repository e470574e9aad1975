// Stand-in for the Flutter engine's method call (a host type): the method name and its arguments.
package io.flutter.plugin.common;

public final class m {
    public final String a;

    public final Object b;

    public m(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
