package com.payu.base.models;

import java.util.ArrayList;

/**
 * The checkout's shared state: the offers in force, the EMI banks with no-cost EMI or offers, and
 * the user's TPV bank accounts. Read as fields or through the getters.
 */
public final class InternalConfig {
    public static SelectedOfferInfo selectedOfferInfo;
    public static SelectedOfferInfo userSelectedOfferInfo;
    public static boolean isPaymentOptionSelected;
    public static ArrayList<String> noCostEmi;
    public static ArrayList<String> offerBankListEmi;
    public static ArrayList<Object> userAccountInfoList;
    /** The device's id, sent with the wallet (OLW) apis. */
    public static String deviceId;
    public static String appliedCouponOfferKey;

    private InternalConfig() {
    }

    public static SelectedOfferInfo getSelectedOfferInfo() { return selectedOfferInfo; }
    public static SelectedOfferInfo getUserSelectedOfferInfo() { return userSelectedOfferInfo; }
    public static void setUserSelectedOfferInfo(SelectedOfferInfo info) { userSelectedOfferInfo = info; }
    public static boolean isPaymentOptionSelected() { return isPaymentOptionSelected; }
    public static void setAppliedCouponOfferKey(String key) { appliedCouponOfferKey = key; }
}
