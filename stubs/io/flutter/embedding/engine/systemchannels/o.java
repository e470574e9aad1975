// Stand-in for the Flutter engine's platform-views handler (a host interface, implemented by the engine).
package io.flutter.embedding.engine.systemchannels;

public interface o {
    void a(k request);

    long q(k request);

    void j(int viewId, double top, double left);

    void i(n request, m onComplete);

    void m(int viewId);

    void c(boolean yes);

    void g(l touch);

    void e(int viewId, int direction);

    void p(int viewId);
}
