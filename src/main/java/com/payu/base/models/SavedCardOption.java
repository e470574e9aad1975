package com.payu.base.models;

/** A card saved for the user, paid with its token; its bin info tells its network, category and scheme. */
public class SavedCardOption extends CardOption {
    private String cardToken;
    private String cardAlias;
    private String lookupId;
    private String networkToken = "";

    public String getCardToken() { return cardToken; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
    public String getCardAlias() { return cardAlias; }
    public void setCardAlias(String cardAlias) { this.cardAlias = cardAlias; }
    public String getLookupId() { return lookupId; }
    public void setLookupId(String lookupId) { this.lookupId = lookupId; }
    public String getNetworkToken() { return networkToken; }
    public void setNetworkToken(String networkToken) { this.networkToken = networkToken; }
}
