// Stand-in for kotlinx.coroutines' internal NULL symbol (a machine-named internal class beside the
// real library): stands for null inside a state flow.
package kotlinx.coroutines.flow.internal;

public final class j {
    public static final Object a_2 = new Object();
}
