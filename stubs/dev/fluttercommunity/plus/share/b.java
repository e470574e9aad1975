// Stand-in for share_plus's success manager (a Flutter plugin): the pending Dart result in a, answered
// at most once (b).
package dev.fluttercommunity.plus.share;

import io.flutter.plugin.common.o;

import java.util.concurrent.atomic.AtomicBoolean;

public class b {
    public o a;

    public final AtomicBoolean b = new AtomicBoolean();
}
