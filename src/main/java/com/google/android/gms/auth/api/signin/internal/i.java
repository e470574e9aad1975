/*
 * Bundles many unrelated callback and helper roles into one class. Each constructor stores a tag
 * in a and usually one wrapped object in b_2, and each interface or helper method casts b_2 to the
 * type its role needs and forwards to it. A method called on an instance built around a different
 * object fails with a ClassCastException, so each instance must only be used for the role it was
 * made for. The roles include turning a launch intent into engine flags, driving a Flutter text
 * input plugin, relaying payment screen and socket events, ads signal-generation callbacks, and a
 * sign-in store shared process-wide through c. Only onImageGenerated branches on a.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.nfc.tech.IsoDep;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.m;
import androidx.appcompat.widget.n0;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.internal.util.E;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.ads.XK;
import com.google.android.gms.internal.ads.h7;
import com.google.android.gms.internal.ads.i8;
import com.google.android.gms.internal.ads.iE;
import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.auth_api.r;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ImageDetails;
import com.payu.india.Model.AutofillData;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.HandleBackPress;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;

import io.flutter.embedding.engine.systemchannels.p;
import io.flutter.embedding.engine.systemchannels.t;
import io.flutter.embedding.engine.systemchannels.w;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class i implements n0, androidx.appcompat.widget.m, com.dexterous.flutterlocalnotifications.f, com.google.android.datatransport.runtime.dagger.internal.b, com.google.android.gms.ads.internal.util.client.g, com.google.android.gms.internal.ads.iE, com.google.android.gms.common.api.internal.i, com.google.android.gms.internal.playcore_hsdp.c, HandleBackPress, OnFetchImageListener, com.payu.socketverification.interfaces.PayUSocketEventListener, io.flutter.plugin.common.n, com.google.android.ump.b {
    /**
     * Process-wide instance, created lazily by m(Context) and never replaced afterwards.
     */
    public static i c;
    /**
     * Tag chosen by the constructor; only onImageGenerated reads it, treating 17 differently from
     * every other value.
     */
    public final int a;
    /**
     * Wrapped object whose runtime type decides which methods can be called; it stays null for the
     * tag-only and channel-registering constructors until something assigns it.
     */
    public Object b_2;

    /**
     * Generic pairing of a wrapped object with a tag; the caller must pass an object that matches
     * the methods it will later invoke.
     */
    public i(Object obj, int type) {
        this.a = type;
        this.b_2 = obj;
    }

    // Translates the launch intent's extras into engine command-line flags.
    public static i c(Intent intent) {
        ArrayList args = new ArrayList();
        // Boolean extras default to false, so an absent extra adds no flag.
        if (intent.getBooleanExtra("trace-startup", false)) {
            args.add("--trace-startup");
        }
        if (intent.getBooleanExtra("start-paused", false)) {
            args.add("--start-paused");
        }
        // A port of 0, a negative port or a missing extra adds nothing; for example, 8181 becomes
        // "--vm-service-port=8181".
        int vmServicePort = intent.getIntExtra("vm-service-port", 0);
        if (vmServicePort > 0) {
            args.add("--vm-service-port=" + Integer.toString(vmServicePort));
        }
        if (intent.getBooleanExtra("disable-service-auth-codes", false)) {
            args.add("--disable-service-auth-codes");
        }
        if (intent.getBooleanExtra("endless-trace-buffer", false)) {
            args.add("--endless-trace-buffer");
        }
        if (intent.getBooleanExtra("use-test-fonts", false)) {
            args.add("--use-test-fonts");
        }
        if (intent.getBooleanExtra("enable-dart-profiling", false)) {
            args.add("--enable-dart-profiling");
        }
        if (intent.getBooleanExtra("profile-startup", false)) {
            args.add("--profile-startup");
        }
        if (intent.getBooleanExtra("enable-software-rendering", false)) {
            args.add("--enable-software-rendering");
        }
        if (intent.getBooleanExtra("skia-deterministic-rendering", false)) {
            args.add("--skia-deterministic-rendering");
        }
        if (intent.getBooleanExtra("trace-skia", false)) {
            args.add("--trace-skia");
        }
        String skiaAllowlist = intent.getStringExtra("trace-skia-allowlist");
        if (skiaAllowlist != null) {
            args.add("--trace-skia-allowlist=".concat(skiaAllowlist));
        }
        if (intent.getBooleanExtra("trace-systrace", false)) {
            args.add("--trace-systrace");
        }
        // Only the presence of the extra is checked here, and the string value is appended as
        // given.
        if (intent.hasExtra("trace-to-file")) {
            args.add("--trace-to-file=" + intent.getStringExtra("trace-to-file"));
        }
        // Added whenever the extra exists, whatever value it holds.
        if (intent.hasExtra("profile-microtasks")) {
            args.add("--profile-microtasks");
        }
        // Three outcomes: absent adds nothing, while present adds an explicit true or false so the
        // engine default can be overridden either way.
        if (intent.hasExtra("enable-impeller")) {
            if (intent.getBooleanExtra("enable-impeller", false)) {
                args.add("--enable-impeller=true");
            } else {
                args.add("--enable-impeller=false");
            }
        }
        if (intent.getBooleanExtra("enable-vulkan-validation", false)) {
            args.add("--enable-vulkan-validation");
        }
        if (intent.getBooleanExtra("dump-skp-on-shader-compilation", false)) {
            args.add("--dump-skp-on-shader-compilation");
        }
        if (intent.getBooleanExtra("cache-sksl", false)) {
            args.add("--cache-sksl");
        }
        if (intent.getBooleanExtra("purge-persistent-cache", false)) {
            args.add("--purge-persistent-cache");
        }
        if (intent.getBooleanExtra("verbose-logging", false)) {
            args.add("--verbose-logging");
        }
        if (intent.hasExtra("dart-flags")) {
            args.add("--dart-flags=" + intent.getStringExtra("dart-flags"));
        }
        // The flags go into a HashSet, so duplicates collapse and insertion order is lost; k()
        // later turns the set back into an array.
        i holder = new i(20);
        HashSet hashSet = new HashSet();
        hashSet.addAll(args);
        holder.b_2 = hashSet;
        return holder;
    }

    /**
     * The instance keeps the application context rather than the caller's, so it can outlive any
     * single component. The static synchronized method and the inner block lock the same i.class
     * monitor. The first call runs the Context constructor, which loads the stored sign-in data.
     */
    public static synchronized i m(Context context) {
        i instance;
        Context applicationContext = context.getApplicationContext();
        synchronized (i.class) {
            instance = c;
            if (instance == null) {
                instance = new i(applicationContext);
                c = instance;
            }
        }
        return instance;
    }

    /**
     * Passes the error code as decimal text and the error message to the wrapped object's c, with
     * null for the third argument.
     */
    @Override
    public void a(com.google.android.ump.f error) {
        ((p) this.b_2).c(Integer.toString(error.a), error.b, null);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        com.google.android.gms.tasks.h taskSource = (com.google.android.gms.tasks.h) obj2;
        com.google.android.gms.internal.auth_api.a client = (com.google.android.gms.internal.auth_api.a) this.b_2;
        com.google.android.gms.internal.auth_api.c callback = new com.google.android.gms.internal.auth_api.c(client, taskSource, 0);
        i8 service = (r) ((com.google.android.gms.internal.auth_api.d) obj).m();
        com.google.android.gms.common.api.f feature = com.google.android.gms.internal.auth_api.e.a();
        String sessionId = client.l;
        // The parcel is filled in a fixed order: callback binder, then session id, then feature.
        // The receiving side reads it in that order, so reordering these writes would break the
        // call. The parcel is then sent as transaction code 2.
        Parcel parcel = service.U();
        parcel.writeStrongBinder(callback);
        parcel.writeString(sessionId);
        com.google.android.gms.internal.auth_api.m.b(parcel, feature);
        service.e0(parcel, 2);
    }

    /**
     * Sends the bytes only while the tag is connected and returns null otherwise; an IOException
     * is rethrown as XK carrying only its message.
     */
    public byte[] b(byte[] bArr) throws XK {
        try {
            return ((IsoDep) this.b_2).isConnected() ? ((IsoDep) this.b_2).transceive(bArr) : null;
        } catch (IOException e) {
            throw new XK(e.getMessage());
        }
    }

    /**
     * Success path of webview initialisation. When the ua.nb flag is on, it reports an "sgs" event
     * that includes the current retry count from D. It then sets C to true, which t() checks so
     * that no further retries are started.
     */
    @Override
    public void d(Object obj) {
        int ignored = E.b;
        com.google.android.gms.ads.internal.util.client.k.a("Initialized webview successfully for SDKCore.");
        if (((Boolean) com.google.android.gms.ads.internal.client.r.e.c.a(ua.nb)).booleanValue()) {
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair("se", "query_g");
            pairArr[1] = new Pair("ad_format", com.google.android.gms.ads.b.BANNER.name());
            pairArr[2] = new Pair("rtype", Integer.toString(6));
            pairArr[3] = new Pair("scar", "true");
            com.google.android.gms.ads.nonagon.signalgeneration.k generator = (com.google.android.gms.ads.nonagon.signalgeneration.k) this.b_2;
            pairArr[4] = new Pair("sgi_rn", Integer.toString(generator.D.get()));
            com.payu.gpay.utils.EventReporter.report(generator.l, "sgs", pairArr);
            generator.C.set(true);
        }
    }

    /**
     * Writes a "params" key into an object the caller already opened. The description is included
     * only when it is non-null: for example, "timeout" gives
     * "params":{"error_description":"timeout"}, while null gives "params":{}.
     */
    @Override
    public void e(JsonWriter jsonWriter) throws IOException {
        Object ignored = com.google.android.gms.ads.internal.util.client.h.b;
        jsonWriter.name("params").beginObject();
        String description = (String) this.b_2;
        if (description != null) {
            jsonWriter.name("error_description").value(description);
        }
        jsonWriter.endObject();
    }

    @Override
    public void errorReceived(int code, String str) {
        ((PaymentResponseUpiSdkFragment) this.b_2).errorReceived(code, str);
    }

    /**
     * Switches the plugin to a new framework-side client. The plugin's d() runs first, then the
     * configuration and client descriptor are stored. The old h is handed the plugin through e
     * before being replaced, and the new h receives it through a at the very end. When
     * configuration.j is null, the new f starts with a null state. Setting i_2 forces the next
     * h(state) call to restart input.
     */
    public void f(int clientId, t configuration) {
        io.flutter.plugin.editing.j textInputPlugin = (io.flutter.plugin.editing.j) this.b_2;
        textInputPlugin.d();
        textInputPlugin.f = configuration;
        textInputPlugin.e = new androidx.appcompat.app.h(io.flutter.plugin.editing.i.FRAMEWORK_CLIENT, clientId, 16);
        textInputPlugin.h.e(textInputPlugin);
        AutofillData autofill = configuration.j;
        textInputPlugin.h = new io.flutter.plugin.editing.f(autofill != null ? (w) autofill.editingState : null, textInputPlugin.a);
        textInputPlugin.e(configuration);
        textInputPlugin.i_2 = true;
        if (((io.flutter.plugin.editing.i) textInputPlugin.e.c) == io.flutter.plugin.editing.i.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            textInputPlugin.p = false;
        }
        textInputPlugin.m = null;
        textInputPlugin.h.a(textInputPlugin);
    }

    public void g(double width, double height, double[] transform) {
        io.flutter.plugin.editing.j textInputPlugin = (io.flutter.plugin.editing.j) this.b_2;
        // The matrix counts as affine only when elements 3 and 7 are zero and element 15 is one;
        // that result is passed to h7 along with the matrix.
        boolean isAffine = transform[3] == 0.0d && transform[7] == 0.0d && transform[15] == 1.0d;
        // Seeds [minX, maxX, minY, maxY] with the transformed origin (elements 12 and 13 divided
        // by 15). h7 receives this array together with the box's other three corners.
        double[] bounds = {transform[12] / transform[15], transform[12] / transform[15], transform[13] / transform[15], transform[13] / transform[15]};
        h7 boundsTracker = new h7();
        boundsTracker.a = isAffine;
        boundsTracker.b = transform;
        boundsTracker.c_2 = bounds;
        boundsTracker.a(width, 0.0d);
        boundsTracker.a(width, height);
        boundsTracker.a(0.0d, height);
        float density = textInputPlugin.a.getContext().getResources().getDisplayMetrics().density;
        // The int cast truncates the left and top edges, and ceil rounds the right and bottom
        // edges up, so the integer rectangle covers the whole region. For example, bounds
        // [10,110,20,70] at density 2 give Rect(20,40,220,140).
        textInputPlugin.m = new Rect((int) (bounds[0] * density), (int) (bounds[2] * density), (int) Math.ceil(bounds[1] * density), (int) Math.ceil(bounds[3] * density));
    }

    @Override
    public Object get() {
        // Every call builds a new instance from the provider's current context, using the class's
        // own version constant and a fixed name.
        Context context = (Context) ((javax.inject.Provider<?>) this.b_2).get();
        int version = com.google.android.datatransport.runtime.scheduling.persistence.j.d;
        return new com.google.android.datatransport.runtime.scheduling.persistence.j(version, context, "com.google.android.datatransport.events");
    }

    @Override
    public void getSocketResult(String str, String str2, String str3, boolean flag) {
        ((PaymentResponseUpiSdkFragment) this.b_2).getSocketResult(str, str2, str3, flag);
    }

    public void h(w state) {
        io.flutter.plugin.editing.j textInputPlugin = (io.flutter.plugin.editing.j) this.b_2;
        View view = textInputPlugin.a;
        // A restart is needed unless the old and new composing regions hold the same text.
        if (!textInputPlugin.i_2) {
            // The comparison is skipped entirely when a restart is already pending. With no
            // previous state, or an empty previous region where e ≤ d, i_2 keeps its value.
            w previous = textInputPlugin.o;
            if (previous != null) {
                int start = previous.d;
                if (start >= 0) {
                    int end = previous.e;
                    if (end > start) {
                        int length = end - start;
                        int newEnd = state.e;
                        int newStart = state.d;
                        boolean changed = true;
                        // Regions of different length always count as changed. For equal lengths,
                        // the characters are compared one by one: previous a="hello" d=0 e=5
                        // against new a="hello!" d=0 e=5 matches, so no restart is triggered.
                        if (length == newEnd - newStart) {
                            int offset = 0;
                            while (true) {
                                if (offset >= length) {
                                    changed = false;
                                    break;
                                }
                                if (previous.a.charAt(offset + start) != state.a.charAt(offset + newStart)) {
                                    break;
                                }
                                offset++;
                            }
                        }
                        textInputPlugin.i_2 = changed;
                    }
                }
            }
        }
        // The state is stored before the restart check, so the next call compares against this
        // one. The pending flag is cleared after restarting so that later updates do not restart
        // again.
        textInputPlugin.o = state;
        textInputPlugin.h.f(state);
        if (textInputPlugin.i_2) {
            textInputPlugin.b.restartInput(view);
            textInputPlugin.i_2 = false;
        }
    }

    @Override
    public void i() {
        ((o) this.b_2).c("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    /**
     * A virtual-display view gets focus and an immediate input restart, which also clears any
     * pending restart. A physical-display view only records the client and clears j, without
     * restarting.
     */
    public void j(int platformViewId, boolean usesVirtualDisplay) {
        io.flutter.plugin.editing.j textInputPlugin = (io.flutter.plugin.editing.j) this.b_2;
        View view = textInputPlugin.a;
        if (usesVirtualDisplay) {
            view.requestFocus();
            textInputPlugin.e = new androidx.appcompat.app.h(io.flutter.plugin.editing.i.VIRTUAL_DISPLAY_PLATFORM_VIEW, platformViewId, 16);
            textInputPlugin.b.restartInput(view);
            textInputPlugin.i_2 = false;
            return;
        }
        textInputPlugin.e = new androidx.appcompat.app.h(io.flutter.plugin.editing.i.PHYSICAL_DISPLAY_PLATFORM_VIEW, platformViewId, 16);
        textInputPlugin.j = null;
    }

    /**
     * Valid only on instances built by c(Intent), whose b_2 is the flag set; the array order is
     * unspecified.
     */
    public String[] k() {
        HashSet hashSet = (HashSet) this.b_2;
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    @Override
    public void l(boolean flag) {
        ((o) this.b_2).a(flag);
    }

    /**
     * Holds both this instance's monitor and the store's lock while clearing every entry through
     * the store's b.
     */
    public synchronized void n() {
        b store = (b) this.b_2;
        ReentrantLock lock = store.a;
        lock.lock();
        try {
            store.b.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onBackPressed() {
        // Does nothing if there is no fragment or no API layer yet.
        Fragment fragment = ((FragmentModel) this.b_2).getFragment();
        if (fragment != null) {
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            if (apiLayer != null) {
                apiLayer.onBackPressed(fragment);
            }
        }
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        // Tag 17 sets the image on the screen's logo view. Any other tag sets its view model's logo.
        switch (this.a) {
            case 17:
                ImageViewUtils.INSTANCE.setImage(((com.payu.ui.view.fragments.CheckoutFragment) this.b_2).getLogoView(), imageDetails);
                return;
            default:
                ((PaymentViewModel) this.b_2).getLogo().setValue(imageDetails);
                return;
        }
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.m call, o result) {
        androidx.appcompat.app.t channelHolder = (androidx.appcompat.app.t) this.b_2;
        // Without a callback the call returns without ever answering result.
        if ((com.google.firebase.platforminfo.DelegatingCallback) channelHolder.b_2 == null) {
            return;
        }
        String method = call.a;
        try {
            // The hash check is a quick filter before equals. Any method other than
            // "activateSystemCursor" returns without a reply.
            if (method.hashCode() != -1307105544 || !method.equals("activateSystemCursor")) {
                return;
            }
            // A non-map argument makes this cast throw, which the outer catch reports as
            // "Unhandled error".
            String kind = (String) ((HashMap) call.b).get("kind");
            try {
                ((com.google.firebase.platforminfo.DelegatingCallback) channelHolder.b_2).setPointerIcon(kind);
            } catch (Exception e) {
                ((p) result).c("error", "Error when setting cursors: " + e.getMessage(), null);
                return;
            }
            ((p) result).a(Boolean.TRUE);
        } catch (Exception e) {
            ((p) result).c("error", "Unhandled error: " + e.getMessage(), null);
        }
    }

    @Override
    public void onSocketCreated() {
        ((PaymentResponseUpiSdkFragment) this.b_2).onSocketCreated();
    }

    /**
     * Failure path of webview initialisation: it reports an "sgf" event that carries the failure
     * message. A retry through j4 happens only when the ua.nb flag is on and no success has been
     * recorded in C. The count is incremented only once both of those hold. With a limit of 3,
     * counts 0, 1 and 2 retry, and count 3 stops.
     */
    @Override
    public void t(Throwable th) {
        com.google.android.gms.ads.internal.n.C.h.d("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        com.google.android.gms.ads.nonagon.signalgeneration.k generator = (com.google.android.gms.ads.nonagon.signalgeneration.k) this.b_2;
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair("sgf_reason", th.getMessage());
        pairArr[1] = new Pair("se", "query_g");
        pairArr[2] = new Pair("ad_format", com.google.android.gms.ads.b.BANNER.name());
        pairArr[3] = new Pair("rtype", Integer.toString(6));
        pairArr[4] = new Pair("scar", "true");
        pairArr[5] = new Pair("sgi_rn", Integer.toString(generator.D.get()));
        com.payu.gpay.utils.EventReporter.report(generator.l, "sgf", pairArr);
        int ignored = E.b;
        com.google.android.gms.ads.internal.util.client.k.d("Failed to initialize webview for loading SDKCore. ", th);
        com.google.android.gms.ads.internal.client.r flags = com.google.android.gms.ads.internal.client.r.e;
        if (((Boolean) flags.c.a(ua.nb)).booleanValue() && !generator.C.get()) {
            if (generator.D.getAndIncrement() < ((Integer) flags.c.a(ua.ob)).intValue()) {
                generator.j4();
            }
        }
    }

    @Override
    public void transactionCancelled() {
        ((PaymentResponseUpiSdkFragment) this.b_2).transactionCancelled();
    }

    /**
     * Tag-only instance; b_2 stays null until a caller such as c(Intent) assigns it.
     */
    public i(int type) {
        this.a = type;
    }

    @Override
    public Object zza_2() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$1((Context) this.b_2);
    }

    /**
     * Tag 0 with the sign-in store as b_2. It reads the default account id and, if present, that
     * account's stored options and parses them. Malformed JSON is swallowed, so construction still
     * succeeds.
     */
    public i(Context context) {
        this.a = 0;
        b store = b.a(context);
        this.b_2 = store;
        store.b();
        String accountId = store.e("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            String optionsJson = store.e(b.f("googleSignInOptions", accountId));
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.a(optionsJson);
                } catch (JSONException unused) {
                }
            }
        }
    }

    /**
     * Registers a handler on the "flutter/scribe" channel; b_2 stays null and this instance keeps
     * no reference to the channel.
     */
    public i(androidx.appcompat.view.k messenger) {
        this.a = 22;
        androidx.appcompat.app.r handler = new androidx.appcompat.app.r(this, 18);
        new io.flutter.plugin.common.p(messenger, "flutter/scribe", io.flutter.plugin.common.k.a, null).b(handler);
    }

    public i(androidx.work.b threadFactory) {
        this.a = 25;
        // No core threads and an unbounded maximum with a SynchronousQueue: each task goes
        // straight to an idle thread or a newly created one, and threads idle for 60 seconds exit.
        this.b_2 = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * Tag 4, wrapping the edit text in an xm.
     */
    public i(EditText editText) {
        this.a = 4;
        this.b_2 = new xm(editText);
    }
}
