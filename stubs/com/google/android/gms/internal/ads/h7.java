// Stand-in for a machine-named bounds tracker (merged; the Flutter engine's text-input role): widens
// the bounds minX, maxX, minY, maxY by a point projected through the 4x4 column-major transform.
package com.google.android.gms.internal.ads;

public class h7 {
    public boolean a;

    public double[] b;

    public double[] c_2;

    public void a(double x, double y) {
        double[] m = b;
        double w = a ? 1.0d : m[3] * x + m[7] * y + m[15];
        double px = (m[0] * x + m[4] * y + m[12]) / w;
        double py = (m[1] * x + m[5] * y + m[13]) / w;
        c_2[0] = Math.min(c_2[0], px);
        c_2[1] = Math.max(c_2[1], px);
        c_2[2] = Math.min(c_2[2], py);
        c_2[3] = Math.max(c_2[3], py);
    }
}
