// Stand-in for Play services' phone-number hint request (a host type, not rebuilt).
package com.google.android.gms.auth.api.identity;

public final class GetPhoneNumberHintIntentRequest {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public GetPhoneNumberHintIntentRequest build() {
            return new GetPhoneNumberHintIntentRequest();
        }
    }
}
