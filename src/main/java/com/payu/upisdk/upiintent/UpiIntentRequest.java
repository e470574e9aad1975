/*
 * Holds a UPI intent payment's request in public fields and writes them into a Parcel: ten
 * strings, the app list, two more strings, the request code and then the socket response. A change
 * to this write order must be matched on the reading side, or every later field is misread.
 */
package com.payu.upisdk.upiintent;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;
import com.payu.socketverification.socket.SocketPaymentResponse;

import java.util.ArrayList;

/** Built by PayUParcelFactory with code 29, which reads the fields in the order written below. */
public class UpiIntentRequest implements Parcelable {
    public static final Parcelable.Creator<UpiIntentRequest> CREATOR = new PayUParcelFactory(29);

    public String txnId;
    public String payeeAddress;
    public String payeeName;
    public String amount;
    public String currency;
    public String transactionNote;
    public String merchantCode;
    public String txnRef;
    public String orderId;
    public String callbackUrl;
    public ArrayList<UpiIntentApp> apps;
    public String returnUrl;
    public String transactionType;
    public int requestCode;
    public SocketPaymentResponse socketResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txnId);
        dest.writeString(payeeAddress);
        dest.writeString(payeeName);
        dest.writeString(amount);
        dest.writeString(currency);
        dest.writeString(transactionNote);
        dest.writeString(merchantCode);
        dest.writeString(txnRef);
        dest.writeString(orderId);
        dest.writeString(callbackUrl);
        // Each app is written by its own writeToParcel, so UpiIntentApp's field order matters here
        // too.
        dest.writeTypedList(apps);
        dest.writeString(returnUrl);
        dest.writeString(transactionType);
        dest.writeInt(requestCode);
        // The class name is written before the object, so the reading side needs a class loader
        // that can find SocketPaymentResponse.
        dest.writeParcelable(socketResponse, flags);
    }
}
