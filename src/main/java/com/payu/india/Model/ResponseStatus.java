package com.payu.india.Model;

/** The status of a payment server's answer: its result text and its code. */
public class ResponseStatus {
    public String result;
    public int code;
}
