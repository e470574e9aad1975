// Stand-in for a machine-named bounds tracker (merged; the Flutter engine's text-input role): widens
// the bounds minX, maxX, minY, maxY by a point projected through the 4x4 column-major transform; as
// the ads' bundled splitter (Guava's Splitter.on(matcher).splitToList), o gives the pieces between the
// matched characters, empty ones kept.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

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

    private kB matcher;

    public static h7 b(kB matcher) {
        h7 splitter = new h7();
        splitter.matcher = matcher;
        return splitter;
    }

    public List<String> o(String text) {
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == matcher.a) {
                pieces.add(text.substring(start, i));
                start = i + 1;
            }
        }
        pieces.add(text.substring(start));
        return pieces;
    }
}
