// Stand-in for androidx.window's subscription: removes the consumer that was added.
package androidx.window.core;

import java.lang.reflect.Method;

public final class e {
    private final Method removeMethod;

    private final Object component;

    private final Object consumer;

    public e(Method removeMethod, Object component, Object consumer) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.consumer = consumer;
    }

    public void dispose() throws ReflectiveOperationException {
        removeMethod.invoke(component, consumer);
    }
}
