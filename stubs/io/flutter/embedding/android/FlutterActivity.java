// Stand-in for the Flutter engine's FlutterActivity (a host): no Dart runs here, so the activity's
// content is a plain view that says so. It holds its engine's messenger, and hands it to
// configureFlutterEngine on create, where the app registers its plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.view.k;

public class FlutterActivity extends Activity {
    /** The engine's messenger. */
    public final k messenger = new k();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Flutter engine stand-in: no Dart UI runs here");
        setContentView(view);
        configureFlutterEngine(messenger);
    }

    /** The engine is configured: the app registers its plugins on the messenger. */
    public void configureFlutterEngine(k messenger) {
    }
}
