// Stand-in for okhttp's machine-named task runner: hands on to okhttp's TaskRunner.INSTANCE.
package okhttp3.internal.concurrent;

public final class d {
    public static final d h = new d(TaskRunner.INSTANCE);

    public final TaskRunner a;

    public d(TaskRunner runner) {
        this.a = runner;
    }
}
