// Stand-in for the Flutter engine's text editing state (a host): the text and its composing region.
package io.flutter.embedding.engine.systemchannels;

public class w {
    public final String a;

    public final int d;

    public final int e;

    public w(String text, int composingStart, int composingEnd) {
        this.a = text;
        this.d = composingStart;
        this.e = composingEnd;
    }
}
