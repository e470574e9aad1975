// Stand-in for kotlinx's machine-named failed channel result.
package kotlinx.coroutines.channels;

public class i {
}
