/*
 * Holds one bank account's details (bank name and code, account number, IFSC and branch), four
 * nullable status flags, the owner's contact details and a saved flag, and flattens them into an
 * Android Parcel. writeToParcel writes five strings, four status bytes, three contact strings and
 * a last byte for isSaved, in that order, so anything that rebuilds the object must read the
 * values back in that same sequence.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Model class for the Bank Account Info
 */
public final class BankAccountInfo implements Parcelable {

    /**
     * The platform looks up this Creator when a parcel holding this class is read back, and its
     * reads have to follow the write order of writeToParcel below.
     */
    public static final Creator<BankAccountInfo> CREATOR = new com.google.android.gms.identitycredentials.MultiParcelCreator(19);

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(bankName);
        parcel.writeString(bankCode);
        parcel.writeString(accountNumber);
        parcel.writeString(ifscCode);
        parcel.writeString(branchName);
        // The status flags are Boolean objects, so Boolean.TRUE.equals turns each one into a byte
        // without unboxing: TRUE becomes 1, while FALSE and null both become 0, and once written a
        // null flag cannot be told apart from false.
        parcel.writeByte((byte) (Boolean.TRUE.equals(isVerified) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(isDefault) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(isPrimary) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(isBlocked) ? 1 : 0));
        // writeString accepts null, so an unset contact string still takes its slot and the
        // isSaved byte after it stays in place.
        parcel.writeString(customerId);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeByte((byte) (isSaved ? 1 : 0));
    }

    public String bankName;

    public String bankCode;

    public String accountNumber;

    public String ifscCode;

    public String branchName;

    public Boolean isVerified;

    public Boolean isDefault;

    public Boolean isPrimary;

    public Boolean isBlocked;

    public Boolean isActive;

    public String customerId;

    public String mobile;

    public String email;

    public boolean isSaved;

}
