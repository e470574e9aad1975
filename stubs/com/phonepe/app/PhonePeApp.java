// Stand-in for the PhonePe app and its SDK (a payment app, a host, not rebuilt): a payment handed to it
// stays unpaid, unless a test's own call has set the app's answer.
package com.phonepe.app;

import android.app.Activity;

public final class PhonePeApp {
    public static final String PACKAGE = "com.phonepe.app";

    private static String answer;

    public static void setAnswer(String paidResponse) {
        answer = paidResponse;
    }

    /** The app's response to a paid payment, or null while it stays unpaid. */
    public static String pay(Activity activity, String postData) {
        return answer;
    }
}
