package com.payu.upisdk.upiintent;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.payu.custombrowser.widgets.DelayedActionTask;
import com.payu.phonepe.ServiceConfig;
import com.payu.socketverification.socket.SocketVerificationHandler;
import com.payu.upisdk.SDK;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.upi.UpiPaymentResponseHandler;

import java.io.IOException;
import java.net.URI;
import java.util.Timer;

/**
 * The UPI result page: its WebView posts the payment (SDK.upiConfigBean) to the post URL with the
 * bridge UpiPaymentResponseHandler added. For a VPA it verifies the payment over the status socket
 * (the app's payu_socket_url); for a UPI app (the "packageName" extra) it opens the app with the
 * payment's upi://pay link and, when the app returns, polls the payment server for the status. The
 * outcome goes to the UPI SDK's callback and the page closes.
 */
public class PaymentResponseUpiSdkActivity extends FragmentActivity {
    public PaymentResponseUpiSdkFragment fragment;
    public VerifyPolling verifier;
    public SocketVerificationHandler socket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpiConfig config = SDK.SINGLETON.upiConfigBean;
        fragment = new PaymentResponseUpiSdkFragment();
        getSupportFragmentManager().beginTransaction().add(fragment, "upi_response").commit();
        setContentView(ServiceConfig.SINGLETON.page(this, new UpiPaymentResponseHandler(this, android.support.v4.media.session.a.c(getApplicationContext()), config, fragment),
                config.getPayuPostData()));
        String packageName = getIntent().getStringExtra("packageName");
        if (packageName != null) {
            String upiLink = "upi://pay?pn=" + config.getMerchantKey() + "&tr=" + config.getTransactionID() + "&cu=INR";
            new Timer().schedule(new DelayedActionTask(new UpiIntentHandler(this, upiLink, packageName), 3), 500);
        } else {
            try {
                String socketUrl = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("payu_socket_url");
                socket = new SocketVerificationHandler(this, new com.google.android.gms.auth.api.signin.internal.i(fragment, 19),
                        URI.create(socketUrl + "?txnid=" + config.getTransactionID()));
                socket.verify();
            } catch (PackageManager.NameNotFoundException e) {
                fragment.errorReceived(0, e.getMessage());
            }
        }
    }

    /** The UPI app is back: polls the payment server until it answers the transaction's status. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UpiIntentHandler.UPI_REQUEST_CODE) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        verifier = new VerifyPolling(new UpiIntentScreen(this), handler);
        verifier.poll = new Runnable() {
            @Override
            public void run() {
                Runnable poll = this;
                new Thread(() -> {
                    try {
                        String answer = ServiceConfig.SINGLETON.post("command=verify_payment&var1=" + SDK.SINGLETON.upiConfigBean.getTransactionID());
                        handler.post(() -> {
                            new androidx.webkit.internal.i(verifier).getVerifyResponse(true, answer);
                            finish();
                        });
                    } catch (IOException e) {
                        handler.postDelayed(poll, 2000);
                    }
                }).start();
            }
        };
        handler.post(verifier.poll);
    }

    /** Back leaves the payment, as a cancel. */
    @Override
    public void onBackPressed() {
        onMerchantUrlCancel(null);
    }

    /** The page's status socket closes with it, and no longer reconnects. */
    @Override
    protected void onDestroy() {
        if (socket != null && socket.manager != null) {
            socket.manager.close();
        }
        super.onDestroy();
    }

    public void onMerchantUrlFinished(Boolean success, String response) {
        PayUUPICallback callback = SDK.SINGLETON.payUUpiCallback;
        if (callback != null) {
            if (Boolean.TRUE.equals(success)) {
                callback.onPaymentSuccess(response, null);
            } else {
                callback.onPaymentFailure(response, null);
            }
        }
        setResult(Boolean.TRUE.equals(success) ? RESULT_OK : RESULT_FIRST_USER, new Intent().putExtra("payu_response", response));
        finish();
    }

    public void onMerchantUrlCancel(String response) {
        if (SDK.SINGLETON.payUUpiCallback != null) {
            SDK.SINGLETON.payUUpiCallback.onPaymentTerminate();
        }
        setResult(RESULT_CANCELED, new Intent().putExtra("payu_response", response));
        finish();
    }
}
