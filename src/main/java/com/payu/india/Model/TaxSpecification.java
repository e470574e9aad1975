package com.payu.india.Model;

/** The GST percentage of each payment type. */
public class TaxSpecification {
    public String netBanking;
    public String wallet;
    public String upi;
    public String closedLoopCard;
    public String bnpl;
    public String closedLoopWallet;
}
