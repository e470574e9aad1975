// Stand-in for the Flutter engine's FlutterActivity (a host): no Dart runs here, so the Flutter view
// shows a plain label that says so. It holds its engine's messenger; on create it sets up the engine's
// own channels with their handlers, handing them the Flutter view and the delegates that they use, and
// hands the messenger to configureFlutterEngine, where the app registers its plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.view.k;

import com.google.android.gms.internal.ads.uQ;
import com.google.firebase.platforminfo.DelegatingCallback;
import com.payu.payuanalytics.analytics.network.MultiCallbackHandler;

import io.flutter.plugin.common.p;
import io.flutter.plugin.common.w;

public class FlutterActivity extends Activity {
    /** The engine's messenger. */
    public final k messenger = new k();

    /** The Flutter view. */
    public s flutterView;

    /** The Flutter view's text-input plugin. */
    public io.flutter.plugin.editing.j textInputPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new s(this);
        TextView label = new TextView(this);
        label.setText("Flutter engine stand-in: no Dart UI runs here");
        flutterView.addView(label);
        setContentView(flutterView);
        setUpSystemChannels();
        configureFlutterEngine(messenger);
    }

    private void setUpSystemChannels() {
        uQ cursorView = new uQ();
        cursorView.b_2 = flutterView;
        new p(messenger, "flutter/mousecursor", w.b, null).b(new com.google.android.gms.auth.api.signin.internal.i(
                new androidx.appcompat.app.t(new DelegatingCallback(cursorView, 0), 0), 0));
        new p(messenger, "flutter/restoration", w.b, null).b(new androidx.webkit.internal.i(new androidx.appcompat.widget.r()));
        uQ platformViews = new uQ();
        platformViews.c_2 = new io.flutter.plugin.platform.PlatformViewsController(flutterView);
        new p(messenger, "flutter/platform_views", w.b, null).b(new MultiCallbackHandler(platformViews, 0));
        new MultiCallbackHandler(messenger, 18).delegate = new io.flutter.plugin.editing.SpellCheckPlugin(this);
        new DelegatingCallback(messenger, 22);
        ((androidx.appcompat.app.t) messenger.handler("flutter/sensitivecontent")).view = flutterView;
        new DelegatingCallback(messenger, 0);
        new MultiCallbackHandler(messenger, 0);
        textInputPlugin = new io.flutter.plugin.editing.j(flutterView);
        new p(messenger, "flutter/textinput", io.flutter.plugin.common.k.a, null).b(new io.flutter.embedding.engine.systemchannels.TextInputChannel(
                new com.google.android.gms.auth.api.signin.internal.i(textInputPlugin, 0)));
        new com.google.android.gms.auth.api.signin.internal.i(messenger);
        new com.google.firebase.heartbeatinfo.e(messenger, 18);
    }

    /** The engine is configured: the app registers its plugins on the messenger. */
    public void configureFlutterEngine(k messenger) {
    }
}
