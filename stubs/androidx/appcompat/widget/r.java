// Stand-in for a merged, machine-named class; here the state of the Flutter engine's restoration channel:
// the restoration data (f_2), whether the framework asked (e_2), whether data arrived (d), whether it
// waits for data (c), and the parked reply (b). d() decodes the data with the engine's codec.
package androidx.appcompat.widget;

import io.flutter.plugins.googlesignin.u;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class r {
    public Object f_2;
    public boolean e_2;
    public boolean d;
    public boolean c;
    public io.flutter.embedding.engine.systemchannels.p b;

    public static HashMap d(byte[] data) {
        return data == null ? null : (HashMap) new u(2).decodeMessage(ByteBuffer.wrap(data));
    }
}
