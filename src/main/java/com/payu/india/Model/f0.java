package com.payu.india.Model;

/** A text field's autofill data: its editing state in d. */
public class f0 {
    public Object d;
}
