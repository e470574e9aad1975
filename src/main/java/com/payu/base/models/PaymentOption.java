/*
 * Models a payment option that may nest sub-options, and defines how any subclass crosses a
 * Parcel. writeToParcel puts the runtime class name first, then the shared fields as one Object
 * array, then whatever the subclass adds in writeExtra. CREATOR reads in the same order, builds
 * the subclass by reflection and lets it finish in readExtra; sub-options go through this same
 * path recursively.
 */
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One payment option (a bank, an app, a wallet, an EMI plan), with its sub-options, its codes in
 * otherParams ("bankCode", "pg") and its charges. It travels in bundles whole, subclass included.
 */
public class PaymentOption implements Parcelable {
    private String bankName;
    private String bankCode;
    private PaymentType paymentType;
    /**
     * Typed as Object, so whatever it holds has to be a type Parcel.writeValue can marshal, or
     * writeToParcel throws a RuntimeException.
     */
    private Object otherParams;
    private boolean bankDown;
    private ArrayList<PaymentOption> optionList;
    /**
     * Boxed values, so null stays distinct from zero and survives the parcel, since writeValue and
     * readValue keep null entries in the array.
     */
    private Double additionalCharge;
    private Double gstValue;
    private Double gstPercentageValue;
    private FeeCombinations feeCombinations;
    private String error;
    private String cardToken;
    private String phoneNumber = "";
    private CardBinInfo cardBinInfo;

    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public PaymentType getPaymentType() { return paymentType; }
    public void setPaymentType(PaymentType paymentType) { this.paymentType = paymentType; }
    public Object getOtherParams() { return otherParams; }
    public void setOtherParams(Object otherParams) { this.otherParams = otherParams; }
    public boolean isBankDown() { return bankDown; }
    public void setBankDown(boolean bankDown) { this.bankDown = bankDown; }
    public ArrayList<PaymentOption> getOptionList() { return optionList; }
    public void setOptionList(ArrayList<PaymentOption> optionList) { this.optionList = optionList; }
    public Double getAdditionalCharge() { return additionalCharge; }
    public void setAdditionalCharge(Double additionalCharge) { this.additionalCharge = additionalCharge; }
    public Double getGstValue() { return gstValue; }
    public void setGstValue(Double gstValue) { this.gstValue = gstValue; }
    public Double getGstPercentageValue() { return gstPercentageValue; }
    public void setGstPercentageValue(Double gstPercentageValue) { this.gstPercentageValue = gstPercentageValue; }
    public FeeCombinations getFeeCombinations() { return feeCombinations; }
    public void setFeeCombinations(FeeCombinations feeCombinations) { this.feeCombinations = feeCombinations; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getCardToken() { return cardToken; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public CardBinInfo getCardBinInfo() { return cardBinInfo; }
    public void setCardBinInfo(CardBinInfo cardBinInfo) { this.cardBinInfo = cardBinInfo; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name lets CREATOR build the right subclass; an EMIOption, for example, is
        // written as com.payu.base.models.EMIOption, then the array below, then its three flags.
        dest.writeString(getClass().getName());
        // The index order is the contract with createFromParcel: 0 bankName, 1 type name, 2
        // otherParams, 3 bankDown, 4 sub-options, 5 to 7 the charges, 8 error, 9 bankCode.
        dest.writeValue(new Object[]{bankName, paymentType == null ? null : paymentType.name(), otherParams, bankDown,
                optionList == null ? null : optionList.toArray(), additionalCharge, gstValue, gstPercentageValue, error, bankCode});
        writeExtra(dest);
    }

    /** Subclasses write their own fields after the common ones, and read them back in readExtra. */
    protected void writeExtra(Parcel dest) {
    }

    protected void readExtra(Parcel in) {
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            try {
                // The subclass needs a public no-argument constructor; without one getConstructor
                // fails and the failure surfaces as the IllegalStateException below.
                PaymentOption option = (PaymentOption) Class.forName(in.readString()).getConstructor().newInstance();
                Object[] values = (Object[]) in.readValue(PaymentOption.class.getClassLoader());
                option.bankName = (String) values[0];
                // The type comes back from its enum name, so the name written must still match a
                // PaymentType constant or valueOf throws.
                option.paymentType = values[1] == null ? null : PaymentType.valueOf((String) values[1]);
                option.otherParams = values[2];
                // Unboxing here never meets null, since the value was written from a primitive
                // field.
                option.bankDown = (Boolean) values[3];
                // A null list stays null, while an empty one comes back as a new empty ArrayList.
                if (values[4] != null) {
                    option.optionList = new ArrayList<>();
                    for (Object sub : (Object[]) values[4]) {
                        option.optionList.add((PaymentOption) sub);
                    }
                }
                option.additionalCharge = (Double) values[5];
                option.gstValue = (Double) values[6];
                option.gstPercentageValue = (Double) values[7];
                option.error = (String) values[8];
                option.bankCode = (String) values[9];
                // Reads any subclass fields left after the array, in the order writeExtra wrote
                // them.
                option.readExtra(in);
                return option;
            } catch (ReflectiveOperationException e) {
                // createFromParcel cannot throw checked exceptions, so a missing class or
                // constructor is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
}
