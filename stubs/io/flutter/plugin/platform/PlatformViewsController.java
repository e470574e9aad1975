// Stand-in for the Flutter engine's platform-views controller (a host): no plugin registers a view
// factory here, so each view it creates is a plain view in the Flutter view, kept by its id; a call
// for an id that it does not hold is refused.
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.systemchannels.k;
import io.flutter.embedding.engine.systemchannels.l;
import io.flutter.embedding.engine.systemchannels.m;
import io.flutter.embedding.engine.systemchannels.n;
import io.flutter.embedding.engine.systemchannels.o;

public class PlatformViewsController implements o {
    private final ViewGroup flutterView;

    private final SparseArray<View> views = new SparseArray<>();

    private long nextTextureId;

    public PlatformViewsController(ViewGroup flutterView) {
        this.flutterView = flutterView;
    }

    private View view(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            throw new IllegalStateException("No platform view with id " + viewId);
        }
        return view;
    }

    /**
     * The view type and creation params are ignored and a blank View is added at raw sizes, unlike
     * Flutter's controller, which builds the view from the factory registered for that type and
     * scales logical sizes by screen density.
     */
    @Override
    public void a(k request) {
        if (views.get(request.viewId) != null) {
            throw new IllegalStateException("A platform view with id " + request.viewId + " exists");
        }
        View view = new View(flutterView.getContext());
        view.setLayoutDirection(request.direction);
        views.put(request.viewId, view);
        flutterView.addView(view, new FrameLayout.LayoutParams((int) request.width, (int) request.height));
    }

    @Override
    public long q(k request) {
        a(request);
        j(request.viewId, request.top, request.left);
        return nextTextureId++;
    }

    @Override
    public void j(int viewId, double top, double left) {
        view(viewId).setTranslationY((float) top);
        view(viewId).setTranslationX((float) left);
    }

    @Override
    public void i(n request, m onComplete) {
        View view = view(request.viewId);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) request.width, (int) request.height));
        onComplete.a((int) request.width, (int) request.height);
    }

    @Override
    public void m(int viewId) {
        view(viewId).clearFocus();
    }

    @Override
    public void c(boolean yes) {
    }

    /**
     * A touch is only checked against a held id and never delivered, whereas Flutter turns it into
     * a MotionEvent and dispatches it to the view.
     */
    @Override
    public void g(l touch) {
        view(touch.viewId);
    }

    @Override
    public void e(int viewId, int direction) {
        view(viewId).setLayoutDirection(direction);
    }

    @Override
    public void p(int viewId) {
        flutterView.removeView(view(viewId));
        views.remove(viewId);
    }
}
