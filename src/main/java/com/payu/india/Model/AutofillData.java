package com.payu.india.Model;

/** A text field's autofill data: its editing state. */
public class AutofillData {
    public Object editingState;
}
