package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The common parent of transaction responses. ParcelCreator 9 builds it through the Parcel
 * constructor; it carries no fields of its own.
 */
public class BaseTransactionResponse implements Parcelable {
    public static final Parcelable.Creator<BaseTransactionResponse> CREATOR = new ParcelCreator(9);

    public BaseTransactionResponse() {
    }

    public BaseTransactionResponse(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
