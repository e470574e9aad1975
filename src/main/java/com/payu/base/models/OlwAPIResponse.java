package com.payu.base.models;

/** The code and message of a wallet (OLW) api's answer. */
public class OlwAPIResponse {
    private Integer responseCode;
    private String responseMessage;

    public Integer getResponseCode() { return responseCode; }
    public void setResponseCode(Integer responseCode) { this.responseCode = responseCode; }
    public String getResponseMessage() { return responseMessage; }
    public void setResponseMessage(String responseMessage) { this.responseMessage = responseMessage; }
}
