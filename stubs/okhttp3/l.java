// Stand-in for okhttp's machine-named call type that the OTP-assist response is handed with; no
// member of it is used.
package okhttp3;

public interface l {
}
