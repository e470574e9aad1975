// Stand-in for Play services' sign-in client (a host, not rebuilt): the phone-number hint is Play
// services' own picker, so its task gives a PendingIntent that opens that picker; the picker answers
// the activity that starts it with the chosen number.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.o;

public class SignInClient {
    private final Activity activity;

    SignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
        Intent picker = new Intent("com.google.android.gms.auth.api.phone.PHONE_NUMBER_HINT").setPackage("com.google.android.gms");
        return new o<>(PendingIntent.getActivity(activity, 0, picker, PendingIntent.FLAG_IMMUTABLE), null);
    }
}
