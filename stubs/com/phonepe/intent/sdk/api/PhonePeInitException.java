// Stand-in for the PhonePe SDK's error when it is used before it is set up (a host SDK).
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
