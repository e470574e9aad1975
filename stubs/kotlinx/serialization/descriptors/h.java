// Stand-in for kotlinx.serialization's StructureKind (its machine-named form): c is CLASS.
package kotlinx.serialization.descriptors;

public class h extends c {
    public static final h c = new h();
}
