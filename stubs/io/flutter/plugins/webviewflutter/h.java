// Stand-in for the webview plugin's proxy-API codec (a Flutter plugin): values as a marshalled Parcel,
// where an object of the platform stands as its id in the registrar's instance manager.
package io.flutter.plugins.webviewflutter;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.datatransport.runtime.scheduling.c;

import io.flutter.plugin.common.l;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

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
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(toWire(message));
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) return null;
        message.rewind();
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Object value = parcel.readValue(h.class.getClassLoader());
        parcel.recycle();
        return fromWire(value);
    }
}
