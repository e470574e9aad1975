// Stand-in for the ads' bundled future (Guava's ListenableFuture, machine-named): only its type is used.
package com.google.common.util.concurrent;

public class a {
}
