package com.payu.india.Model;

/**
 * The GST percentage of each payment type: c net banking, e wallets, f UPI, k closed-loop cards, l
 * BNPL, m closed-loop wallets.
 */
public class TaxSpecification {
    public String c;
    public String e;
    public String f;
    public String k;
    public String l;
    public String m;
}
