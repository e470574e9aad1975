// Stand-in for the webview plugin's proxy-API codec (a Flutter plugin): values as a marshalled Parcel
// (the plugin codec u's), where an object of the platform stands as its id in the registrar's instance manager.
package io.flutter.plugins.webviewflutter;

import android.os.Bundle;

import com.google.android.datatransport.runtime.scheduling.c;

import io.flutter.plugin.common.l;
import io.flutter.plugins.googlesignin.u;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Values travel as a marshalled Android Parcel, unlike the plugin's Pigeon codec, which builds on
 * Flutter's StandardMessageCodec; platform objects go as a Bundle holding their instance-manager
 * id.
 */
public final class h implements l {
    private static final String INSTANCE = "pigeon_instance";
    private final c a;

    public h(c registrar) {
        this.a = registrar;
    }

    private d manager() {
        return (d) a.getSecondary();
    }

    private Object toWire(Object value) {
        if (value instanceof List) {
            List<Object> wire = new ArrayList<>();
            for (Object item : (List<?>) value) {
                wire.add(toWire(item));
            }
            return wire;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof byte[]) {
            return value;
        }
        Bundle reference = new Bundle();
        reference.putInt(INSTANCE, manager().b(value));
        return reference;
    }

    private Object fromWire(Object value) {
        if (value instanceof List) {
            List<Object> plain = new ArrayList<>();
            for (Object item : (List<?>) value) {
                plain.add(fromWire(item));
            }
            return plain;
        }
        if (value instanceof Bundle && ((Bundle) value).containsKey(INSTANCE)) {
            return manager().e(((Bundle) value).getInt(INSTANCE));
        }
        return value;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        return new u(0).encodeMessage(toWire(message));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return fromWire(new u(0).decodeMessage(message));
    }
}
