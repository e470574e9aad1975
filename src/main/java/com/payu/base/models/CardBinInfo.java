package com.payu.base.models;

/** What a card's BIN tells: its category (credit, debit), its network and its scheme. */
public class CardBinInfo {
    private String cardCategory;
    private CardType cardType;
    private CardScheme cardScheme;

    public String getCardCategory() { return cardCategory; }
    public void setCardCategory(String cardCategory) { this.cardCategory = cardCategory; }
    public CardType getCardType() { return cardType; }
    public void setCardType(CardType cardType) { this.cardType = cardType; }
    public CardScheme getCardScheme() { return cardScheme; }
    public void setCardScheme(CardScheme cardScheme) { this.cardScheme = cardScheme; }
}
