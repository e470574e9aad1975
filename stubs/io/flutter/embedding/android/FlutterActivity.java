// Stand-in for the Flutter engine's FlutterActivity (a host): no Dart runs here, so the activity's
// content is a plain view that says so.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Flutter engine stand-in: no Dart UI runs here");
        setContentView(view);
    }
}
