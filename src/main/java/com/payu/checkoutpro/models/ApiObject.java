package com.payu.checkoutpro.models;

import org.json.JSONObject;

/** One checkout API call: the command, its form fields and what is done with the answer. */
public abstract class ApiObject {
    public abstract String postData();

    public abstract void onResponse(JSONObject response);

    public abstract void onError(String message);
}
