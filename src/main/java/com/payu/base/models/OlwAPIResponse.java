package com.payu.base.models;

/** The code and message of a wallet (OLW) api's answer, and the vault token that a login gives. */
public class OlwAPIResponse {
    private Integer responseCode;
    private String responseMessage;
    private String token;

    public Integer getResponseCode() { return responseCode; }
    public void setResponseCode(Integer responseCode) { this.responseCode = responseCode; }
    public String getResponseMessage() { return responseMessage; }
    public void setResponseMessage(String responseMessage) { this.responseMessage = responseMessage; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
