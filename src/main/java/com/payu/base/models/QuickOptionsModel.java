package com.payu.base.models;

import java.util.ArrayList;

/** The quick options sent to the app: the payment modes, or the error that stopped them. */
public class QuickOptionsModel {
    private ErrorResponse errorResponse;
    private ArrayList<PaymentMode> quickOptionsList;

    public ErrorResponse getErrorResponse() { return errorResponse; }
    public void setErrorResponse(ErrorResponse errorResponse) { this.errorResponse = errorResponse; }
    public ArrayList<PaymentMode> getQuickOptionsList() { return quickOptionsList; }
    public void setQuickOptionsList(ArrayList<PaymentMode> quickOptionsList) { this.quickOptionsList = quickOptionsList; }
}
