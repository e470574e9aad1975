/*
 * Carries the fetched offers as three separate lists of OfferInfo, read and replaced through plain
 * getters and setters.
 */
package com.payu.base.models;

import java.util.ArrayList;

/** The offers fetched for the payment: regular, reward and SKU offers. */
public class FetchOfferDetails {
    /**
     * None of the lists has a default, so each reads as null until its setter runs; the setters
     * keep the given list itself, so later changes to it show here.
     */
    private ArrayList<OfferInfo> payuOfferArrayList;
    private ArrayList<OfferInfo> payuRewardOfferArrayList;
    private ArrayList<OfferInfo> payuSkuOfferList;

    public ArrayList<OfferInfo> getPayuOfferArrayList() { return payuOfferArrayList; }
    public void setPayuOfferArrayList(ArrayList<OfferInfo> list) { payuOfferArrayList = list; }
    public ArrayList<OfferInfo> getPayuRewardOfferArrayList() { return payuRewardOfferArrayList; }
    public void setPayuRewardOfferArrayList(ArrayList<OfferInfo> list) { payuRewardOfferArrayList = list; }
    public ArrayList<OfferInfo> getPayuSkuOfferList() { return payuSkuOfferList; }
    public void setPayuSkuOfferList(ArrayList<OfferInfo> list) { payuSkuOfferList = list; }
}
