/*
 * Carries one issuer's name, code, type and logo and flattens them into a Parcel as four strings.
 * PayUParcelFactory type 1, installed as CREATOR, rebuilds an instance through the int constructor
 * and reads the strings back in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class has all the details about the Issuer info
 */
public final class IssuerInfo implements Parcelable {

    /**
     * Type 1 makes the shared factory build IssuerInfo arrays and objects.
     */
    public static final Creator<IssuerInfo> CREATOR = new PayUParcelFactory(1);

    //Instance variables.
    public String issuerName;
    public String issuerCode;
    public String issuerType;
    public String issuerLogo;

    //Constructor

    public IssuerInfo() {
    }

    // Constructor used when reading from a parcel
    public IssuerInfo(int i) {
    }

    public void setIssuerLogo(String issuerLogo) {
        this.issuerLogo = issuerLogo;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setIssuerCode(String issuerCode) {
        this.issuerCode = issuerCode;
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match case 1 of PayUParcelFactory.createFromParcel, because a Parcel is
        // read in sequence and swapping two writes would put the code into issuerName.
        dest.writeString(issuerName);
        dest.writeString(issuerCode);
        dest.writeString(issuerType);
        dest.writeString(issuerLogo);
    }

}
