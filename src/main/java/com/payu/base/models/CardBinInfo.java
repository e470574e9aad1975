package com.payu.base.models;

/** What a card's BIN tells: its category (credit, debit) and its network. */
public class CardBinInfo {
    private String cardCategory;
    private CardType cardType;

    public String getCardCategory() { return cardCategory; }
    public void setCardCategory(String cardCategory) { this.cardCategory = cardCategory; }
    public CardType getCardType() { return cardType; }
    public void setCardType(CardType cardType) { this.cardType = cardType; }
}
