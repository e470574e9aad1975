// Stand-in for the PhonePe SDK's test-environment (UAT) service (a host SDK, not rebuilt).
package sdkservice;

public interface UatService {
}
