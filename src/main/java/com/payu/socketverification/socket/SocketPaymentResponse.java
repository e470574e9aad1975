package com.payu.socketverification.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The payment response that socket verification polls for. PayUParcelFactory 26 builds it through
 * the Parcel constructor; it carries no fields of its own.
 */
public class SocketPaymentResponse implements Parcelable {
    public static final Parcelable.Creator<SocketPaymentResponse> CREATOR = new PayUParcelFactory(26);

    public SocketPaymentResponse(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
