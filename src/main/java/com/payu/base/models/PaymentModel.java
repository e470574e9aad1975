/*
 * Pairs a chosen option with the step it leads to and lets the pair cross a Parcel. The option is
 * written as a nested Parcelable, so PaymentOption's own CREATOR rebuilds it, and the flow state
 * is reduced to its PaymentState enum name.
 */
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A chosen payment option with the step it goes on to. */
public class PaymentModel implements Parcelable {
    private PaymentOption paymentOption;
    private PaymentFlowState paymentFlowState;

    public PaymentModel(PaymentOption paymentOption, PaymentFlowState paymentFlowState) {
        this.paymentOption = paymentOption;
        this.paymentFlowState = paymentFlowState;
    }

    public PaymentOption getPaymentOption() { return paymentOption; }
    public PaymentFlowState getPaymentFlowState() { return paymentFlowState; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentOption, flags);
        // A missing flow state and a missing state both write null, so both come back as a fresh
        // PaymentFlowState whose state is null.
        PaymentState state = paymentFlowState == null ? null : paymentFlowState.getPaymentState();
        dest.writeString(state == null ? null : state.name());
    }

    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel in) {
            PaymentOption option = in.readParcelable(PaymentOption.class.getClassLoader());
            String state = in.readString();
            PaymentFlowState flowState = new PaymentFlowState();
            // valueOf throws IllegalArgumentException if the written name matches no PaymentState
            // constant.
            flowState.setPaymentState(state == null ? null : PaymentState.valueOf(state));
            return new PaymentModel(option, flowState);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };
}
