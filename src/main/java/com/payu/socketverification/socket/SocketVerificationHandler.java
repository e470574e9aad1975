package com.payu.socketverification.socket;

import android.app.Activity;

import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.socketclient.client.SocketManager;
import com.payu.socketverification.socketclient.engineio.parser.EngineIoPacket;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

/**
 * Verifies a UPI payment over the payment-status socket: connects to the socket address from the
 * settings and tells the listener of the socket and of each status message (a status other than
 * "pending" ends the verification).
 */
public class SocketVerificationHandler {
    public final Activity activity;

    public final PayUSocketEventListener listener;

    public final URI socketUri;

    public SocketManager manager;

    public SocketVerificationHandler(Activity activity, PayUSocketEventListener listener, URI socketUri) {
        this.activity = activity;
        this.listener = listener;
        this.socketUri = socketUri;
    }

    /** Starts the verification from a background thread; the socket is opened from the UI thread. */
    public void verify() {
        new TaskRunnable(this, 27).run();
    }

    /** Runs on the UI thread. */
    public void startVerification() {
        manager = new SocketManager(socketUri);
        manager.on("open", args -> activity.runOnUiThread(listener::onSocketCreated));
        manager.on("connect_error", args -> activity.runOnUiThread(() -> listener.errorReceived(0, "connect_error")));
        manager.on("packet", args -> {
            EngineIoPacket packet = (EngineIoPacket) args[0];
            if (!"message".equals(packet.type)) {
                return;
            }
            try {
                JSONObject message = new JSONObject((String) packet.data);
                String status = message.optString("status");
                boolean done = !"pending".equalsIgnoreCase(status);
                if (done) {
                    manager.close();
                }
                activity.runOnUiThread(() -> listener.getSocketResult(status, (String) packet.data, message.optString("txnid"), done));
            } catch (JSONException e) {
                activity.runOnUiThread(() -> listener.errorReceived(1, e.getMessage()));
            }
        });
        manager.open(null);
    }
}
