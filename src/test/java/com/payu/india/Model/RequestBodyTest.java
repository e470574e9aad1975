/*
 * Checks the JSON that three request bodies build from their public fields. Each test sets some
 * fields, parses the output with org.json and checks the keys. Unset fields must be absent, while
 * fixed entries such as channel, consent and the tax flag always appear.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request bodies give their JSON from their fields, leaving out what is unset. */
@RunWith(RobolectricTestRunner.class)
public class RequestBodyTest {
    @Test
    public void deviceIdRequest() throws Exception {
        DeviceIdRequest request = new DeviceIdRequest();
        request.transactionId = "403993715521";
        request.gaId = "38400000-8cf0-11bd-b23e-10b96e40000d";
        JSONObject json = new JSONObject(request.toJsonString());
        // transactionId is sent under the key mihpayid, while gaId is nested inside deviceInfo.
        assertEquals("403993715521", json.getString("mihpayid"));
        assertEquals("SDK", json.getString("channel"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", json.getJSONObject("deviceInfo").getString("gaId"));
        // An empty request still sends channel and an empty deviceInfo object; comparing exact
        // strings also fixes the key order.
        assertEquals("{\"channel\":\"SDK\",\"deviceInfo\":{}}", new DeviceIdRequest().toJsonString());
    }

    @Test
    public void phonePaymentRequest() throws Exception {
        PhonePaymentRequest request = new PhonePaymentRequest();
        request.phone = "9876543210";
        request.paymentMode = "UPI";
        request.userCredential = "merchant:user";
        JSONObject json = new JSONObject(request.toJsonString());
        // The four keys are the three fields that were set plus consent, which defaults to "0".
        assertEquals(4, json.length());
        assertEquals("9876543210", json.getString("phone"));
        assertEquals("0", json.getString("consent"));
        assertEquals("UPI", json.getString("paymentMode"));
        assertEquals("merchant:user", json.getString("userCredential"));
    }

    @Test
    public void paymentDetailFlagsSendOnlyTheSetFlags() throws Exception {
        PaymentDetailFlags flags = new PaymentDetailFlags();
        // The tax flag is sent even when no other flag is set.
        assertEquals("{\"getTaxSpecification\":true}", flags.toJson().toString());
        flags.additionalCharges = true;
        flags.merchantDetails = true;
        flags.sdkDetails = true;
        // The JSON is built through the copy constructor, so this also checks that set flags are
        // copied; the count of 4 is the three set flags plus the tax flag.
        JSONObject json = new PaymentDetailFlags(flags).toJson();
        assertEquals(4, json.length());
        assertEquals(true, json.getBoolean("getAdditionalCharges"));
        assertEquals(true, json.getBoolean("getMerchantDetails"));
        assertEquals(true, json.getBoolean("getSdkDetails"));
    }
}
