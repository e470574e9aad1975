package com.payu.india.Model;

/** The balance of the closed-loop wallet, or of the OLW wallet with its status. */
public class WalletBalance {
    public String balance;
    /** Whether the MPIN is set and the customer registered, when the status was fetched. */
    public com.payu.india.Model.Olw.FlagPair registrationStatus;
    /** The error message when it was not. */
    public String errorMessage;
}
