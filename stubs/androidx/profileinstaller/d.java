// Stand-in for androidx.profileinstaller's diagnostics callback (an interface the installer calls).
package androidx.profileinstaller;

public interface d {
    void e();

    void g(int code, Object data);
}
