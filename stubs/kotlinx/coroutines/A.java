// Stand-in for kotlinx's machine-named completable deferred.
package kotlinx.coroutines;

public class A extends c0 {
}
