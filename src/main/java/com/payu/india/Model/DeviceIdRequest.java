package com.payu.india.Model;

import android.util.Log;

import com.payu.paymentparamhelper.PaymentBaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for the Device Id Request
 */
public final class DeviceIdRequest extends PaymentBaseRequest {

    public String transactionId;

    public String gaId;

    /**
     * Method to convert all the request parameters to JSONString
     *
     * @return converted JSONString of all the request parameters
     */
    public String toJsonString() {
        // Produces {"mihpayid":…, "channel":"SDK", "deviceInfo":{"gaId":…}}, with null fields left
        // out. On a JSONException the message is logged and the partly built object is still
        // returned.
        JSONObject obj = new JSONObject();
        JSONObject subObj = new JSONObject();
        try {
            obj.put("mihpayid", transactionId);
            obj.put("channel", "SDK");
            subObj.put("gaId", gaId);
            obj.put("deviceInfo", subObj);
        } catch (JSONException e) {
            Log.v("DeviceIdRequest", e.getMessage());
        }
        return obj.toString();
    }

}
