// Stand-in for a PhonePe SDK internal type (a payment app SDK, not rebuilt): only its class is named.
package rmqfk;

public class c {
}
