/*
 * Adds three EMI flags to a card option and carries them across a Parcel through PaymentOption's
 * writeExtra and readExtra hooks, which run after the shared fields.
 */
package com.payu.base.models;

import android.os.Parcel;

/** An EMI issuer, bank or tenure; a bank option goes on to pay, the others list their sub-options. */
public class EMIOption extends CardOption {
    private boolean noCostEmi;
    private boolean offerAvailable;
    private boolean bankOption;

    public boolean getNoCostEmi() { return noCostEmi; }
    public void setNoCostEmi(boolean noCostEmi) { this.noCostEmi = noCostEmi; }
    public boolean getOfferAvailable() { return offerAvailable; }
    public void setOfferAvailable(boolean offerAvailable) { this.offerAvailable = offerAvailable; }
    public boolean isBankOption() { return bankOption; }
    public void setBankOption(boolean bankOption) { this.bankOption = bankOption; }

    @Override
    protected void writeExtra(Parcel dest) {
        // All three flags go as one boolean array in the order noCostEmi, offerAvailable,
        // bankOption; readExtra reads the same positions, so the two must change together.
        dest.writeBooleanArray(new boolean[]{noCostEmi, offerAvailable, bankOption});
    }

    @Override
    protected void readExtra(Parcel in) {
        // Runs after PaymentOption has read its common fields, at the point in the parcel where
        // writeExtra put the array.
        boolean[] flags = in.createBooleanArray();
        noCostEmi = flags[0];
        offerAvailable = flags[1];
        bankOption = flags[2];
    }
}
