package com.payu.phonepe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The payment server's addresses for the PhonePe flow, set from the app's meta-data. */
public enum ServiceConfig {
    SINGLETON;

    public String postUrl = "https://secure.payu.in/_payment";
    public String webServiceUrl = "https://info.payu.in/merchant/postservice.php?form=2";

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setWebServiceUrl(String webServiceUrl) {
        this.webServiceUrl = webServiceUrl;
    }

    /** Posts the URL-encoded [form] to the web service and gives its answer. */
    public String post(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(webServiceUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A payment page's WebView: [bridge] as "PayU" to the page's script, [postData] posted to the post URL. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebView page(Context context, Object bridge, String postData) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "PayU");
        webView.postUrl(postUrl, (postData == null ? "" : postData).getBytes(StandardCharsets.UTF_8));
        return webView;
    }
}
