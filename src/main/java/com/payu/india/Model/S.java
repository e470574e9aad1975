package com.payu.india.Model;

import java.util.ArrayList;

/**
 * The payment-related details that the checkout fetches: the options of each mode with their
 * charges (f net banking, g wallets, T BNPL, W closed-loop wallets, p closed-loop cards, y UPI,
 * si the banks that take mandates), the tax specification H, the closed-loop wallet I and its
 * balance J, the OLW wallets and the user's saved cards.
 */
public class S {
    public ArrayList<J> f;
    public ArrayList<J> g;
    public ArrayList<c> T;
    public ArrayList<J> W;
    public ArrayList<J> p;
    public ArrayList<J> si;
    public J y;
    /** The card kinds: each card scheme (e) that the merchant takes, with its category b (CC credit, DC debit). */
    public ArrayList<J> k;
    /** The EMI plans, each under its issuer (its category b). */
    public ArrayList<J> z;
    public J I;
    public TaxSpecification H;
    public WalletBalance J;
    public ArrayList<J> olw;
    public ArrayList<SavedCardInfo> savedCards;
    /** The status of the api call: its result text and code. */
    public ResponseStatus D;

    /** Whether closed-loop cards are offered. */
    public boolean m() {
        return p != null && !p.isEmpty();
    }
}
