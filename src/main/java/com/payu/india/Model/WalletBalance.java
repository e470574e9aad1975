package com.payu.india.Model;

/** The balance b of the closed-loop wallet, or of the OLW wallet with its status. */
public class WalletBalance {
    public String b;
    /** Whether the MPIN is set and the customer registered, when the status was fetched. */
    public com.payu.india.Model.Olw.FlagPair e;
    /** The error message when it was not. */
    public String d;
}
