package com.payu.india.Model;

import java.util.ArrayList;

/**
 * The payment-related details that the checkout fetches: the options of each mode with their
 * charges (net banking, wallets, BNPL, closed-loop wallets, closed-loop cards, UPI, si the banks
 * that take mandates), the tax specification, the closed-loop wallet and its balance, the OLW
 * wallets and the user's saved cards.
 */
public class PaymentRelatedDetails {
    public ArrayList<PaymentModeOption> netBanking;
    public ArrayList<PaymentModeOption> wallets;
    public ArrayList<BnplOption> bnplOptions;
    public ArrayList<PaymentModeOption> closedLoopWallets;
    public ArrayList<PaymentModeOption> closedLoopCards;
    public ArrayList<PaymentModeOption> si;
    public PaymentModeOption upi;
    /** The card kinds: each card scheme (bankCode) that the merchant takes, with its category (CC credit, DC debit). */
    public ArrayList<PaymentModeOption> cardKinds;
    /** The EMI plans, each under its issuer (its category). */
    public ArrayList<PaymentModeOption> emiPlans;
    public PaymentModeOption closedLoopWallet;
    public TaxSpecification taxSpecification;
    public WalletBalance walletBalance;
    public ArrayList<PaymentModeOption> olw;
    public ArrayList<SavedCardInfo> savedCards;
    /** The status of the api call: its result text and code. */
    public ResponseStatus status;

    /** Whether closed-loop cards are offered. */
    public boolean hasClosedLoopCards() {
        return closedLoopCards != null && !closedLoopCards.isEmpty();
    }
}
