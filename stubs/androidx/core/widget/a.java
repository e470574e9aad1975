// Stand-in for androidx.core's auto-scroll ramp (AAR only): start and stop times, ramp value and target velocity.
package androidx.core.widget;

public class a {
    public float d;

    public long e_2;

    public long f;

    public long g = -1L;

    public float h;

    public int i;

    public int rampUp = 500;

    /** The ramp value at the given time: rises from 0 to 1 over rampUp ms after the start. */
    public float a(long now) {
        if (now < e_2) {
            return 0.0f;
        }
        return Math.min(1.0f, (now - e_2) / (float) rampUp);
    }
}
