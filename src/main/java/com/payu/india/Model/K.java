package com.payu.india.Model;

/** A route selector's state: e_2 is the address whose proxies are selected. */
public class K {
    public Object e_2;
}
