package com.payu.base.models;

import java.util.ArrayList;

/** One offer: its key, title and description, and the bank codes of the options that it holds for. */
public class OfferInfo {
    private final String offerKey;
    private final String title;
    private final String description;
    private final ArrayList<String> bankCodes = new ArrayList<>();

    public OfferInfo(String offerKey, String title, String description) {
        this.offerKey = offerKey;
        this.title = title;
        this.description = description;
    }

    public String getOfferKey() { return offerKey; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public ArrayList<String> getBankCodes() { return bankCodes; }
}
