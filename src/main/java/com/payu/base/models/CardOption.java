/*
 * Holds the fields typed for a new card as plain strings, on top of PaymentOption, so a card can
 * go wherever an option is expected. EMIOption builds on it in turn.
 */
package com.payu.base.models;

/** A card option: a new card's number, expiry, CVV and the name on it. */
public class CardOption extends PaymentOption {
    private String cardNumber;
    /**
     * Month and year are kept as separate strings, so a typed value such as "07" keeps its leading
     * zero.
     */
    private String expiryMonth;
    private String expiryYear;
    private String cvv;
    private String nameOnCard;

    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getExpiryMonth() { return expiryMonth; }
    public void setExpiryMonth(String expiryMonth) { this.expiryMonth = expiryMonth; }
    public String getExpiryYear() { return expiryYear; }
    public void setExpiryYear(String expiryYear) { this.expiryYear = expiryYear; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public String getNameOnCard() { return nameOnCard; }
    public void setNameOnCard(String nameOnCard) { this.nameOnCard = nameOnCard; }
}
