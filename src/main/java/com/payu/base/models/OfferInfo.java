package com.payu.base.models;

/** One offer: its key, title and description. */
public class OfferInfo {
    private final String offerKey;
    private final String title;
    private final String description;

    public OfferInfo(String offerKey, String title, String description) {
        this.offerKey = offerKey;
        this.title = title;
        this.description = description;
    }

    public String getOfferKey() { return offerKey; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
