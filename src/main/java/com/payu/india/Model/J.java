package com.payu.india.Model;

/**
 * One option of a payment mode in the payment-related details: its title a, its category b, its
 * bank code e and its additional charge h.
 */
public class J {
    public String a;
    public String b;
    public String e;
    public String h;
}
