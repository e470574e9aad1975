// Stand-in for kotlinx's machine-named incomplete job state.
package kotlinx.coroutines;

public interface Q {
}
