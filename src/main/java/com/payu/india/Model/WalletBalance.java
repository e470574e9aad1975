package com.payu.india.Model;

/** The balance b of the closed-loop wallet. */
public class WalletBalance {
    public String b;
}
