// Stand-in for kotlinx.serialization's String serializer descriptor holder (its machine-named form).
package kotlinx.serialization.internal;

public final class U {
    public static final kotlinx.serialization.descriptors.f b = () -> "kotlin.String";
}
