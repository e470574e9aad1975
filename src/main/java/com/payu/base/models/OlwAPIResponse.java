package com.payu.base.models;

/** The wallet login API's answer. */
public class OlwAPIResponse {
    private Integer responseCode;

    private String responseMessage;

    public OlwAPIResponse(Integer responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
