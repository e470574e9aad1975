package com.payu.base.models;

/** The payment server's answer to setting a wallet's MPIN. */
public class SetMPinResponse {
    private OlwAPIResponse olwAPIResponse;

    public OlwAPIResponse getOlwAPIResponse() { return olwAPIResponse; }
    public void setOlwAPIResponse(OlwAPIResponse olwAPIResponse) { this.olwAPIResponse = olwAPIResponse; }
}
