// Stand-in for the GPay app (a payment app, a host, not rebuilt): a payment handed to it stays unpaid,
// unless a test's own call has set the app's answer.
package com.google.android.apps.nbu.paisa.user;

import android.app.Activity;

public final class GPayApp {
    public static final String PACKAGE = "com.google.android.apps.nbu.paisa.user";

    private static String answer;

    public static void setAnswer(String paidResponse) {
        answer = paidResponse;
    }

    /** The app's response to a paid payment, or null while it stays unpaid. */
    public static String pay(Activity activity, String postData) {
        return answer;
    }
}
