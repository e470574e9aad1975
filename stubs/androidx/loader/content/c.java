// Stand-in for a machine-named merged future of androidx.loader (AAR only): role 4 is the future of a
// smart-card list download task, running its worker once.
package androidx.loader.content;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class c extends FutureTask<File> {
    public final Object a;
    public final int b;

    public c(Object task, Callable<File> worker, int role) {
        super(worker);
        this.a = task;
        this.b = role;
    }
}
