package com.payu.india.Model;

import com.payu.paymentparamhelper.PaymentBaseRequest;

import org.json.JSONObject;

/**
 *
 * Model class for the Phone Payment Requests
 */
public final class PhonePaymentRequest extends PaymentBaseRequest {

    public String phone;

    public String deviceId;

    public String paymentMode;

    public String pgTitle;

    public String pgDetails;

    public String ibiboCode;

    public String userCredential;

    /**
     * Method to convert all the request parameters to JSONString
     *
     * @return converted JSONString of all the request parameters
     */
    public String toJsonString(){
        try{
            // org.json drops a key whose value is null, so unset fields are absent from the output
            // rather than sent as null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone",phone);
            jsonObject.put("deviceId",deviceId);
            // consent is always sent as the string "0".
            jsonObject.put("consent", "0");
            jsonObject.put("paymentMode",paymentMode);
            jsonObject.put("pgTitle",pgTitle);
            jsonObject.put("pgDetails",pgDetails);
            jsonObject.put("ibiboCode",ibiboCode);
            jsonObject.put("userCredential",userCredential);

            return jsonObject.toString();
        }catch(Exception e){
            // Any exception yields null, so callers must handle a null result.
            return null;
        }
    }

}
