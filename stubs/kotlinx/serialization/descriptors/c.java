// Stand-in for kotlinx.serialization's SerialKind (its machine-named form): d is CONTEXTUAL.
package kotlinx.serialization.descriptors;

public class c {
    public static final c d = new c();
}
