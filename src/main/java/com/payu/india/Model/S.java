package com.payu.india.Model;

import java.util.ArrayList;

/**
 * The payment-related details that the checkout fetches: the options of each mode with their
 * charges (f net banking, g wallets, T BNPL, W closed-loop wallets, p closed-loop cards, y UPI,
 * si the banks that take mandates), the tax specification H, the closed-loop wallet I and its
 * balance J, the OLW wallets and the user's saved cards.
 */
public class S {
    public ArrayList<PaymentModeOption> f;
    public ArrayList<PaymentModeOption> g;
    public ArrayList<BnplOption> T;
    public ArrayList<PaymentModeOption> W;
    public ArrayList<PaymentModeOption> p;
    public ArrayList<PaymentModeOption> si;
    public PaymentModeOption y;
    /** The card kinds: each card scheme (e) that the merchant takes, with its category b (CC credit, DC debit). */
    public ArrayList<PaymentModeOption> k;
    /** The EMI plans, each under its issuer (its category b). */
    public ArrayList<PaymentModeOption> z;
    public PaymentModeOption I;
    public TaxSpecification H;
    public WalletBalance J;
    public ArrayList<PaymentModeOption> olw;
    public ArrayList<SavedCardInfo> savedCards;
    /** The status of the api call: its result text and code. */
    public ResponseStatus D;

    /** Whether closed-loop cards are offered. */
    public boolean m() {
        return p != null && !p.isEmpty();
    }
}
