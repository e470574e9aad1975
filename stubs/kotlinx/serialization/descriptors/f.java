// Stand-in for kotlinx.serialization's SerialDescriptor (its machine-named form): the serial name.
package kotlinx.serialization.descriptors;

public interface f {
    String a();
}
