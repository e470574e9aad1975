// Stand-in for androidx.window's consumer handler: the invocation handler behind a proxy consumer;
// values of the expected class are handed to the adapter.
package androidx.window.core;

import androidx.window.layout.adapter.extensions.b;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class d implements InvocationHandler {
    private final KClass<?> clazz;

    private final b adapter;

    public d(KClass<?> clazz, b adapter) {
        this.clazz = clazz;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                if (args != null && args.length == 1 && JvmClassMappingKt.getJavaClass(clazz).isInstance(args[0])) {
                    adapter.accept(args[0]);
                }
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "Consumer of " + clazz;
        }
    }
}
