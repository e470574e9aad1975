// Stand-in for kotlinx.coroutines' state-flow factory (a machine-named internal class beside the
// real library).
package kotlinx.coroutines.flow;

public final class w {
    public static v a(Object initial) {
        return new v(initial);
    }
}
