// Stand-in for kotlinx.coroutines' mutex waiter (its machine-named internal class).
package kotlinx.coroutines.sync;

public class b {
}
