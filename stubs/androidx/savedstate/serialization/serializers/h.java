// Stand-in for a saved-state polymorphic serializer (AAR only): its base class.
package androidx.savedstate.serialization.serializers;

public class h {
    public final kotlin.reflect.KClass<?> b;

    public h(kotlin.reflect.KClass<?> baseClass) {
        this.b = baseClass;
    }
}
