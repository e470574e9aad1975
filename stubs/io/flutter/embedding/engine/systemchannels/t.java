// Stand-in for the Flutter engine's text-input configuration (a host): its autofill data.
package io.flutter.embedding.engine.systemchannels;

public class t {
    public com.payu.india.Model.AutofillData j;
}
