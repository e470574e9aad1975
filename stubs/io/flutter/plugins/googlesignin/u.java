// Stand-in for a merged, machine-named Flutter plugin class; here only its role as a message codec, which carries values (lists, strings, numbers, null) as a marshalled Parcel.
package io.flutter.plugins.googlesignin;

import android.os.Parcel;

import io.flutter.plugin.common.l;

import java.nio.ByteBuffer;

public final class u implements l {
    public final int kind;

    public u(int kind) {
        this.kind = kind;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(message);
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
        Object value = parcel.readValue(u.class.getClassLoader());
        parcel.recycle();
        return value;
    }
}
