// Stand-in for kotlinx's machine-named channel result holder: a_2 is the failed result.
package kotlinx.coroutines.channels;

public final class j {
    public static final i a_2 = new i();

    private j() {
    }
}
