package com.payu.india.Model;

/**
 * One option of a payment mode in the payment-related details: its title, its category, its
 * bank code and its additional charge.
 */
public class PaymentModeOption {
    public String title;
    public String category;
    public String bankCode;
    public String additionalCharge;
}
