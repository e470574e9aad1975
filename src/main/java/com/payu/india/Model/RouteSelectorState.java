package com.payu.india.Model;

/** A route selector's state: address is the address whose proxies are selected. */
public class RouteSelectorState {
    public Object address;
}
