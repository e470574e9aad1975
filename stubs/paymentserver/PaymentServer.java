// Stand-in for the payment server's web service (merchant/postservice.php), which can't be had here:
// a small HTTP server on this machine that answers the wallet (OLW) MPIN call, status and login OTP,
// the saved-card delete, the device details, a payment's status and the OlaMoney eligibility from the
// form it is sent, and the payment details of a merchant key from the data file beside it
// (payment_details.json: the modes that each key offers, their charges and GST), and its offers that
// the payment's amount reaches, and the saved cards and saved Sodexo card of each user credential. It
// checks a login OTP that it sent, answering with a vault token, and gives a closed-loop wallet's
// balance by its walletUrn and a saved Sodexo card's by its source id.
// It checks a VPA's shape and that a UPI bank has its handle (validateVPA; the data file's
// upiHandles). On a second port it also serves the post URL over TLS with a certificate that it
// makes, and takes the PhonePe page's POST /paytxn.
package paymentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class PaymentServer {
    /** The MPIN set for each mobile number. */
    public final Map<String, String> mPins = new HashMap<>();
    /** The wallet balance of each registered mobile number. */
    public final Map<String, String> balances = new HashMap<>();
    /** The last login OTP sent to each mobile number. */
    public final Map<String, String> otps = new java.util.concurrent.ConcurrentHashMap<>();
    /** The balance of each closed-loop wallet, by its walletUrn. */
    public final Map<String, String> walletBalances = new HashMap<>();
    /** How many login OTPs each mobile number was sent. */
    private final Map<String, Integer> loginOtps = new HashMap<>();
    /** The TLS server's certificate, for localhost. */
    public final HeldCertificate certificate;
    /** The POST /paytxn calls taken, and the Cookie header of the last. */
    public int paytxnPosts;
    public String paytxnCookie;
    /** The outcome of each payment ("success", "failure"), by txnid; a payment not in it is pending. */
    public final Map<String, String> payments = new HashMap<>();
    private final HttpServer server;
    private final HttpsServer tlsServer;

    /** The payment details of each merchant key. */
    private final JSONObject details;

    /**
     * Listens on localhost at [port], and serves the post URL over TLS at localhost:[tlsPort] (0 picks
     * a free one).
     */
    public PaymentServer(int port, int tlsPort) throws IOException {
        try {
            details = new JSONObject(Files.readString(Paths.get("stubs/paymentserver/payment_details.json")));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/merchant/postservice.php", this::handle);
        server.start();
        certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        tlsServer = HttpsServer.create(new InetSocketAddress("localhost", tlsPort), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()));
        tlsServer.createContext("/paytxn", exchange -> {
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (post) {
                synchronized (this) {
                    paytxnCookie = exchange.getRequestHeaders().getFirst("Cookie");
                    paytxnPosts++;
                }
            }
            exchange.sendResponseHeaders(post ? 200 : 405, -1);
            exchange.close();
        });
        tlsServer.start();
    }

    public int getTlsPort() {
        return tlsServer.getAddress().getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            if ("olw_setmpin".equals(form.get("command"))) {
                setMPin(form, answer);
            } else if ("delete_payment_instrument".equals(form.get("command"))) {
                boolean signed = !form.getOrDefault("var1", "").isEmpty() && !form.getOrDefault("var2", "").isEmpty()
                        && !form.getOrDefault("hash", "").isEmpty();
                answer.put("status", signed ? 1 : 0).put("msg", signed ? "Card " + form.get("var2") + " deleted" : "Hash or card token missing");
                JSONArray cards = savedCards(form);
                for (int i = cards.length() - 1; signed && i >= 0; i--) {
                    if (cards.getJSONObject(i).optString("cardToken").equals(form.get("var2"))) cards.remove(i);
                }
            } else if ("payment_related_details_for_mobile_sdk".equals(form.get("command"))) {
                JSONObject merchant = details.optJSONObject(form.getOrDefault("key", ""));
                if (form.getOrDefault("hash", "").isEmpty()) {
                    answer.put("status", 0).put("msg", "Hash missing");
                } else if (merchant == null) {
                    answer.put("status", 0).put("msg", "Invalid key");
                } else {
                    JSONObject sodexoCard = merchant.optJSONObject("sodexoCards") == null ? null
                            : merchant.getJSONObject("sodexoCards").optJSONObject(form.getOrDefault("var1", ""));
                    answer = new JSONObject(merchant.toString()).put("status", 1).put("savedCards", savedCards(form))
                            .put("sodexoSourceId", sodexoCard == null ? "" : sodexoCard.optString("sourceId"));
                    answer.remove("sodexoCards");
                }
            } else if ("get_offers".equals(form.get("command"))) {
                JSONObject merchant = details.optJSONObject(form.getOrDefault("key", ""));
                answer.put("status", merchant == null ? 0 : 1).put("offers", offers(merchant, "offers", form.getOrDefault("amount", "")))
                        .put("skuOffers", offers(merchant, "skuOffers", form.getOrDefault("amount", "")));
            } else if ("save_device_details".equals(form.get("command"))) {
                answer.put("status", 1).put("msg", "Device details saved").put("deviceId", form.getOrDefault("deviceId", ""));
            } else if ("olw_status".equals(form.get("command"))) {
                walletStatus(form.getOrDefault("mobile", ""), answer);
            } else if ("olw_login".equals(form.get("command"))) {
                login(form, answer);
            } else if ("olw_verify_otp".equals(form.get("command"))) {
                boolean sent = !form.getOrDefault("otp", "").isEmpty() && form.get("otp").equals(otps.get(form.getOrDefault("mobile", "")));
                answer.put("responseCode", sent ? 200 : 1003).put("responseMessage", sent ? "Logged in" : "The OTP does not match");
                if (sent) answer.put("token", java.util.UUID.randomUUID().toString());
            } else if ("get_wallet_balance".equals(form.get("command"))) {
                String balance = walletBalances.get(form.getOrDefault("var1", ""));
                answer.put("status", balance == null ? 0 : 1).put("balanceInfo", new JSONObject().put("balance", balance == null ? "" : balance));
            } else if ("get_sodexo_balance".equals(form.get("command"))) {
                JSONObject merchant = details.optJSONObject(form.getOrDefault("key", ""));
                JSONObject cards = merchant == null ? null : merchant.optJSONObject("sodexoCards");
                String balance = null;
                for (java.util.Iterator<String> users = cards == null ? java.util.Collections.emptyIterator() : cards.keys(); users.hasNext(); ) {
                    JSONObject card = cards.getJSONObject(users.next());
                    if (card.optString("sourceId").equals(form.getOrDefault("var1", ""))) balance = card.optString("balance");
                }
                answer.put("status", balance == null ? 0 : 1).put("balanceInfo", new JSONObject().put("balance", balance == null ? "" : balance));
            } else if ("check_eligibility".equals(form.get("command"))) {
                olaMoneyEligibility(form.getOrDefault("mobile", ""), form.getOrDefault("amount", ""), answer);
            } else if ("validateVPA".equals(form.get("command"))) {
                String vpa = form.getOrDefault("var1", "");
                boolean valid = vpa.matches("[\\w.-]+@[\\w.-]+") && isUpiHandle(vpa.substring(vpa.indexOf('@') + 1));
                answer.put("status", "SUCCESS").put("vpa", vpa).put("isVPAValid", valid ? 1 : 0)
                        .put("msg", valid ? "VPA verified" : "Invalid VPA: " + vpa);
            } else if ("verify_payment".equals(form.get("command"))) {
                String txnid = form.getOrDefault("var1", "");
                answer.put("status", txnid.isEmpty() ? 0 : 1).put("message", txnid.isEmpty() ? "txnid missing" : "Status of " + txnid);
                synchronized (payments) {
                    answer.put("result", new JSONArray().put(new JSONObject().put("txnid", txnid).put("status", payments.getOrDefault(txnid, "pending"))));
                }
            } else {
                status = 404;
                answer.put("responseCode", 404).put("responseMessage", "Unknown command");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The merchant's offers of [kind] whose minimum amount the payment's [amount] reaches. */
    private static JSONArray offers(JSONObject merchant, String kind, String amount) throws JSONException {
        JSONArray all = merchant == null ? null : merchant.optJSONArray(kind);
        JSONArray offers = new JSONArray();
        double value = amount.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(amount) : 0;
        for (int i = 0; all != null && i < all.length(); i++) {
            if (value >= all.getJSONObject(i).optDouble("minAmount", 0)) {
                offers.put(all.getJSONObject(i));
            }
        }
        return offers;
    }

    /** 1005: the OTP is not 6 digits; 1006: the MPIN is not 4 digits; 400: no device id; else 200. */
    private void setMPin(Map<String, String> form, JSONObject answer) throws JSONException {
        String otp = form.getOrDefault("otp", "");
        String mPin = form.getOrDefault("mpin", "");
        String mobile = form.getOrDefault("mobile", "");
        if (form.getOrDefault("device_id", "").isEmpty()) {
            answer.put("responseCode", 400).put("responseMessage", "Device id missing");
        } else if (!otp.matches("\\d{6}")) {
            answer.put("responseCode", 1005).put("responseMessage", "The OTP has 6 digits");
        } else if (!mPin.matches("\\d{4}")) {
            answer.put("responseCode", 1006).put("responseMessage", "The MPIN has 4 digits");
        } else {
            synchronized (mPins) {
                mPins.put(mobile, mPin);
            }
            answer.put("responseCode", 200).put("responseMessage", "MPIN set for " + mobile);
        }
    }

    /** The wallet of [mobile]: its balance, whether it is registered and has an MPIN; without a mobile, why not. */
    private void walletStatus(String mobile, JSONObject answer) throws JSONException {
        if (mobile.isEmpty()) {
            answer.put("msg", "Mobile number missing");
            return;
        }
        synchronized (mPins) {
            answer.put("balance", balances.getOrDefault(mobile, "0")).put("registered", balances.containsKey(mobile))
                    .put("mPinSet", mPins.containsKey(mobile));
        }
    }

    /** Sends a login OTP: 400 without a device id or a 10-digit mobile; 1008 after 3 OTPs to the mobile; else 200. */
    private void login(Map<String, String> form, JSONObject answer) throws JSONException {
        String mobile = form.getOrDefault("mobile", "");
        if (form.getOrDefault("device_id", "").isEmpty() || !mobile.matches("\\d{10}")) {
            answer.put("responseCode", 400).put("responseMessage", "Device id or mobile number missing");
        } else if (loginOtps.merge(mobile, 1, Integer::sum) > 3) {
            answer.put("responseCode", 1008).put("responseMessage", "OTP limit reached for " + mobile);
        } else {
            otps.put(mobile, String.format("%06d", new java.util.Random().nextInt(1000000)));
            answer.put("responseCode", 200).put("responseMessage", "OTP sent to " + mobile);
        }
    }

    /** The kept saved cards of the form's merchant key and user credential (var1). */
    private JSONArray savedCards(Map<String, String> form) throws JSONException {
        JSONObject merchant = details.optJSONObject(form.getOrDefault("key", ""));
        JSONObject cards = merchant == null ? null : merchant.optJSONObject("savedCards");
        JSONArray user = cards == null ? null : cards.optJSONArray(form.getOrDefault("var1", ""));
        return user == null ? new JSONArray() : user;
    }

    /** OlaMoney: status 1 for a 10-digit mobile and an amount from 1 to 10000, else status 0 and why. */
    private void olaMoneyEligibility(String mobile, String amount, JSONObject answer) throws JSONException {
        double value = amount.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(amount) : 0;
        if (!mobile.matches("\\d{10}")) {
            answer.put("status", 0).put("msg", "Mobile number missing");
        } else if (value < 1 || value > 10000) {
            answer.put("status", 0).put("msg", "OlaMoney takes amounts from 1 to 10000");
        } else {
            answer.put("status", 1).put("msg", "Eligible");
        }
    }

    /** Whether a UPI bank has [handle] (the data file's upiHandles). */
    private boolean isUpiHandle(String handle) {
        JSONArray handles = details.optJSONArray("upiHandles");
        for (int i = 0; handles != null && i < handles.length(); i++) {
            if (handles.optString(i).equals(handle)) {
                return true;
            }
        }
        return false;
    }
}
