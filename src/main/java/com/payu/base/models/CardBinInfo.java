package com.payu.base.models;

/** What a card's bin tells: credit or debit, its category and its scheme. */
public class CardBinInfo {
    private CardType cardType;
    private String cardCategory;
    private CardScheme cardScheme;

    public CardType getCardType() { return cardType; }
    public void setCardType(CardType cardType) { this.cardType = cardType; }
    public String getCardCategory() { return cardCategory; }
    public void setCardCategory(String cardCategory) { this.cardCategory = cardCategory; }
    public CardScheme getCardScheme() { return cardScheme; }
    public void setCardScheme(CardScheme cardScheme) { this.cardScheme = cardScheme; }
}
