// Stand-in for kotlinx.serialization's generated descriptor (its machine-named form): element names and descriptors.
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.f;

public class J {
    public final String[] e;

    private final f[] descriptors;

    public J(String[] names, f[] descriptors) {
        this.e = names;
        this.descriptors = descriptors;
    }

    public f f(int index) {
        return descriptors[index];
    }
}
