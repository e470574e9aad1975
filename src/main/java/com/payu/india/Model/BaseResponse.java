package com.payu.india.Model;

import android.os.Parcelable;

/** The common parent of the parcelable responses of the payment server. */
public abstract class BaseResponse implements Parcelable {
}
