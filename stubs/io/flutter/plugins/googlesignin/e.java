// Stand-in for the google_sign_in Flutter plugin's error (a host type): an error code and message
// for Dart.
package io.flutter.plugins.googlesignin;

public class e extends RuntimeException {
    public final String a;

    public e(String code, String message) {
        super(message);
        this.a = code;
    }
}
