// Stand-in for the PhonePe SDK entry (a payment app SDK, not rebuilt): its object factory once initialized.
package com.phonepe.intent.sdk.api;

public class PhonePe {
    public static ObjectFactory objectFactory;

    public static ObjectFactory getObjectFactory() {
        return objectFactory;
    }

    public interface ObjectFactory {
        Object c(Class<?> type);
    }
}
