// Stand-in for kotlinx's machine-named waiter: told of the channel cell it waits on.
package kotlinx.coroutines;

public interface q0 {
    void a(kotlinx.coroutines.channels.k segment, int index);
}
