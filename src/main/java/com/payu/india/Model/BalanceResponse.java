package com.payu.india.Model;

/** The balance of a closed-loop wallet or a Sodexo card, as the payment server gives it. */
public class BalanceResponse {
    public BalanceInfo balanceInfo;

    /** The balance, as text. */
    public static class BalanceInfo {
        public String balance;
    }
}
