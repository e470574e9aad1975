// Stand-in for the Flutter engine's machine-named engine class (a host): only its type is used.
package io.flutter.embedding.engine;

public class f {
}
