// Stand-in for kotlinx.serialization's class descriptor builder (its machine-named form): element names and descriptors.
package kotlinx.serialization.descriptors;

import java.util.ArrayList;

public class a {
    public final String serialName;

    public final ArrayList<String> b = new ArrayList<>();

    public final ArrayList<f> descriptors = new ArrayList<>();

    public a(String serialName) {
        this.serialName = serialName;
    }

    /** Adds an element; a name given twice is refused. */
    public static void a(a builder, String elementName, f descriptor) {
        if (builder.b.contains(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + builder.serialName);
        }
        builder.b.add(elementName);
        builder.descriptors.add(descriptor);
    }
}
