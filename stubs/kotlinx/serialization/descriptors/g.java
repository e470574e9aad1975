// Stand-in for kotlinx.serialization's descriptor implementation (its machine-named form): name, kind and elements.
package kotlinx.serialization.descriptors;

import java.util.List;

public class g implements f {
    public final String name;

    public final c kind;

    public final String[] e;

    public final f[] f;

    public g(String serialName, c kind, int elementsCount, List<f> typeParameters, a builder) {
        this.name = serialName;
        this.kind = kind;
        this.e = builder.b.toArray(new String[0]);
        this.f = builder.descriptors.toArray(new f[0]);
    }

    @Override
    public String a() {
        return name;
    }
}
