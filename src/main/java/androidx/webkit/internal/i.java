/*
 * Adapts one wrapped object in a_2 to many unrelated callback interfaces, such as a Flutter method
 * channel and event stream, a WebView message listener, native-ad loading, menu and drawer hooks,
 * bottom-sheet insets, socket transport packets and payment polling. Each callback casts a_2 to
 * the one type it needs, so an instance must only be registered for the roles that match what its
 * constructor stored. Other calls throw ClassCastException. Two static helpers create the
 * job-scheduling tables in a SQLite database and check an opened database against that same
 * schema. A third static helper classifies a code point.
 */
package androidx.webkit.internal;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.t;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.n0;
import androidx.core.view.r;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.X;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.internal.client.d1;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Db;
import com.google.android.gms.internal.ads.YA;
import com.google.android.gms.internal.ads.hB;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.ads.pe;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.uQ;
import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.tasks.Task;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ImageDetails;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.util.NetworkUtil;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.HandleBackPress;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.model.utils.ImageViewUtils;

import io.flutter.plugins.googlemobileads.J;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.connection.RealConnectionPool;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method below reads a_2 under its own cast, so the class works only as a set of
 * separate adapters. Except for the accessibility-provider methods, it never combines the roles
 * within one instance.
 */
public class i implements WebMessageListenerBoundaryInterface, androidx.appcompat.view.menu.l,
        androidx.core.view.accessibility.p, com.google.android.gms.tasks.a, r, io.flutter.plugin.common.h,
        HandleBackPress, OnFetchImageListener, IVerifyResponse, io.flutter.plugin.common.n,
        com.google.android.gms.ads.nativead.b {

    public static i b_2;
    // The wrapped object; its type depends on which callback role this instance serves.
    public Object a_2;

    /**
     * Serves a channel with two methods that share state on the wrapped object. "put" stores the
     * bytes, and "get" answers from those bytes or parks the reply.
     */
    @Override
    public void onMethodCall(io.flutter.plugin.common.m methodCall, io.flutter.plugin.common.o result) {
        // The wrapped object holds the stored bytes (f_2), a parked reply (b) and the flags read
        // below (c, d, e_2).
        androidx.appcompat.widget.r channelState = (androidx.appcompat.widget.r) this.a_2;
        switch (methodCall.a) {
            case "put":
                // The argument is cast straight to byte[], so any other payload type throws
                // ClassCastException before a reply is sent.
                channelState.f_2 = (byte[]) methodCall.b;
                ((io.flutter.embedding.engine.systemchannels.p) result).a(null);
                return;
            case "get":
                // e_2 is set on every "get", whether the reply is sent now or parked.
                channelState.e_2 = true;
                // The reply is parked only when d is false and c is true. With any other mix of
                // flags it is answered at once from f_2, even if no "put" has happened yet.
                if (!channelState.d && channelState.c) {
                    // Reply later, once the pending state is available.
                    channelState.b = (io.flutter.embedding.engine.systemchannels.p) result;
                    return;
                } else {
                    // The stored bytes in f_2 are packed into a map with restoration enabled on
                    // every "get", so a later "put" changes what the next "get" returns.
                    ((io.flutter.embedding.engine.systemchannels.p) result).a(androidx.appcompat.widget.r.d((byte[]) channelState.f_2));
                    return;
                }
            // Any method name other than "put" and "get" is answered through result.b() instead of
            // a value reply.
            default:
                ((io.flutter.embedding.engine.systemchannels.p) result).b();
        }
    }

    /**
     * Only a weak reference is kept. If the ad object has been collected, x() finds null and drops
     * the loaded native ad without touching any view.
     */
    public i(J flutterAd) {
        this.a_2 = new WeakReference(flutterAd);
    }

    /**
     * The caller must pass an object of the exact type that the intended callback casts a_2 to.
     */
    public i(Object target) {
        this.a_2 = target;
    }

    /**
     * a_2 stays null here. Only methods that never read a_2 work on such an instance: b, e, l,
     * getSupportedFeatures and the static helpers.
     */
    public i() {
    }

    /**
     * Role 18 wraps an empty HashMap and role 25 wraps okhttp's connection pool on the task runner
     * okhttp3.internal.concurrent.TaskRunner.INSTANCE. Every other value wraps an accessibility helper bound to
     * this instance: class h from API 26 on, class g below that.
     */
    public i(int role) {
        // The role selects which kind of object gets wrapped.
        switch (role) {
            case 18:
                this.a_2 = new HashMap();
                return;
            case 25: {
                // okhttp's pool takes the task runner, a maximum of 5 idle connections and a
                // keep-alive of 5 minutes for each idle connection.
                this.a_2 = new RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5, TimeUnit.MINUTES);
                return;
            }
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The helper receives this instance, which implements the accessibility
                    // provider interface through b, e and l.
                    this.a_2 = new androidx.core.view.accessibility.h(this);
                } else {
                    this.a_2 = new androidx.core.view.accessibility.g(this);
                }
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment comes from the wrapped FragmentModel. The back press goes only to the SDK's
        // API layer, never to the host activity.
        Fragment fragment = ((FragmentModel) this.a_2).getFragment();
        if (fragment != null) {
            // If the SDK has not yet set an API layer, the back press is silently dropped.
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            if (apiLayer != null) {
                apiLayer.onBackPressed(fragment);
            }
        }
    }

    /**
     * The view is handled only when DrawerLayout.j accepts it and f does not return 2. Only then
     * is drawerLayout.b called and true returned. Otherwise the view is left alone and false tells
     * the caller so.
     */
    @Override
    public boolean c(View drawerView) {
        DrawerLayout drawerLayout = (DrawerLayout) this.a_2;
        if (DrawerLayout.j(drawerView) && drawerLayout.f(drawerView) != 2) {
            drawerLayout.b(drawerView);
            return true;
        }
        return false;
    }

    /**
     * Continuation over an app-set-ID task. Tasks that pass the first check, and failures this
     * code does not recognise, are returned unchanged. Recognised failures become a new task.
     */
    @Override
    public Object f(Task task) {
        uQ appSetClient = (uQ) this.a_2;
        // The task must be a com.google.android.gms.tasks.o, since its d flag is read through that
        // cast.
        if (task.j() || ((com.google.android.gms.tasks.o) task).d) {
            return task;
        }
        Exception exception = task.f();
        // Only exceptions of this API-exception type are inspected. Any other failure is returned
        // as is at the end.
        if (exception instanceof com.google.android.gms.common.api.e) {
            int statusCode = ((com.google.android.gms.common.api.e) exception).a.a;
            // For status 43002, for example, the result is whatever task c_2.a() on the wrapped
            // client produces, not the failed one.
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                task = ((com.google.android.gms.internal.appset.e) appSetClient.c_2).a();
            } else if (statusCode == 43000) {
                return com.payu.checkoutpro.utils.TaskUtils.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            } else if (statusCode == 15) {
                return com.payu.checkoutpro.utils.TaskUtils.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
        }
        return task;
    }

    /**
     * Clears the same sink field h that g() sets, so after cancel nothing holds the last stream.
     */
    @Override
    public void onCancel() {
        ((com.mr.flutter.plugin.filepicker.c) this.a_2).h = null;
    }

    /**
     * The wrapped ImageView receives the generated image. The view is fixed when this listener is
     * built.
     */
    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        ImageViewUtils.INSTANCE.setImage((ImageView) this.a_2, imageDetails);
    }

    /**
     * On each native-ad load, this inflates the template view, applies the ad's styles, binds the
     * ad, installs the paid-event listener and reports the load. All of it is skipped if the ad
     * wrapper was collected.
     */
    @Override
    public void x(pe nativeAd) {
        TemplateView templateView;
        Reference adReference = (WeakReference) this.a_2;
        // get() is called twice. The object could in principle be collected between the two calls,
        // which would make the cast value null.
        if (adReference.get() != null) {
            J flutterAd = (J) adReference.get();
            com.google.android.gms.internal.appset.e manager = flutterAd.b;
            io.flutter.plugins.googlemobileads.nativetemplates.b templateStyle = flutterAd.h;
            // Fails fast with NullPointerException when the style object h is null.
            templateStyle.getClass();
            // The layout is inflated with a null parent, so it has no layout parameters until a
            // container adds it.
            templateView = (TemplateView) ((LayoutInflater) flutterAd.j.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(templateStyle.a.resourceId(), null);
            io.flutter.plugins.googlemobileads.nativetemplates.c fourthTextStyle = templateStyle.f;
            io.flutter.plugins.googlemobileads.nativetemplates.c thirdTextStyle = templateStyle.e;
            io.flutter.plugins.googlemobileads.nativetemplates.c secondTextStyle = templateStyle.d;
            io.flutter.plugins.googlemobileads.nativetemplates.c firstTextStyle = templateStyle.c;
            // A fresh styles object starts from its own defaults. Each null field in the source
            // styles leaves the matching default in place.
            com.google.android.ads.nativetemplates.a styles = new com.google.android.ads.nativetemplates.a();
            // Fields map by slot: main background to q, first text style to a–d, second to e–h,
            // third to i–l and fourth to m–p. Each slot is typeface, a() value, text color and
            // background, in that order.
            ColorDrawable mainBackground = templateStyle.b;
            if (mainBackground != null) {
                styles.q = mainBackground;
            }
            if (firstTextStyle != null) {
                ColorDrawable firstBackground = firstTextStyle.b;
                if (firstBackground != null) {
                    styles.d = firstBackground;
                }
                ColorDrawable firstTextColor = firstTextStyle.a;
                if (firstTextColor != null) {
                    styles.c = firstTextColor.getColor();
                }
                io.flutter.plugins.googlemobileads.nativetemplates.a firstFont = firstTextStyle.c;
                if (firstFont != null) {
                    styles.a = firstFont.getTypeface();
                }
                // a() is called twice on each text style, once to test for null and once to store.
                if (firstTextStyle.a() != null) {
                    styles.b = firstTextStyle.a();
                }
            }
            if (secondTextStyle != null) {
                ColorDrawable secondBackground = secondTextStyle.b;
                if (secondBackground != null) {
                    styles.h = secondBackground;
                }
                ColorDrawable secondTextColor = secondTextStyle.a;
                if (secondTextColor != null) {
                    styles.g = secondTextColor.getColor();
                }
                io.flutter.plugins.googlemobileads.nativetemplates.a secondFont = secondTextStyle.c;
                if (secondFont != null) {
                    styles.e = secondFont.getTypeface();
                }
                if (secondTextStyle.a() != null) {
                    styles.f = secondTextStyle.a();
                }
            }
            if (thirdTextStyle != null) {
                ColorDrawable thirdBackground = thirdTextStyle.b;
                if (thirdBackground != null) {
                    styles.l = thirdBackground;
                }
                ColorDrawable thirdTextColor = thirdTextStyle.a;
                if (thirdTextColor != null) {
                    styles.k = thirdTextColor.getColor();
                }
                io.flutter.plugins.googlemobileads.nativetemplates.a thirdFont = thirdTextStyle.c;
                if (thirdFont != null) {
                    styles.i = thirdFont.getTypeface();
                }
                if (thirdTextStyle.a() != null) {
                    styles.j = thirdTextStyle.a();
                }
            }
            if (fourthTextStyle != null) {
                ColorDrawable fourthBackground = fourthTextStyle.b;
                if (fourthBackground != null) {
                    styles.p = fourthBackground;
                }
                ColorDrawable fourthTextColor = fourthTextStyle.a;
                if (fourthTextColor != null) {
                    styles.o = fourthTextColor.getColor();
                }
                io.flutter.plugins.googlemobileads.nativetemplates.a fourthFont = fourthTextStyle.c;
                if (fourthFont != null) {
                    styles.m = fourthFont.getTypeface();
                }
                if (fourthTextStyle.a() != null) {
                    styles.n = fourthTextStyle.a();
                }
            }
            // Styles are set before the ad is bound, so the ad's content is laid out under the
            // chosen look.
            templateView.setStyles(styles);
            // The view is stored on the ad wrapper before the ad is bound and the load is
            // reported, so the manager call below can already reach it.
            flutterAd.i = templateView;
            templateView.setNativeAd(nativeAd);
            uQ paidListener = new uQ(28, manager, flutterAd);
            try {
                // Keeps the checked exception reachable for the catch below.
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException here is only logged. The load is still reported to the manager
                // below.
                nativeAd.a.E2(new d1(paidListener));
            } catch (RemoteException e) {
                com.google.android.gms.ads.internal.util.client.k.d("Failed to setOnPaidEventListener", e);
            }
            // manager.M is called last, after the view is stored and the ad is bound.
            manager.M(flutterAd.a, nativeAd.g());
        }
    }

    /**
     * Returns true as soon as any registered entry's a.p accepts the item, and later entries are
     * skipped. A null listener or an empty list gives false.
     */
    @Override
    public boolean h(androidx.appcompat.view.menu.n menu, MenuItem menuItem) {
        androidx.appcompat.widget.m listener = ((ActionMenuView) this.a_2).z;
        if (listener != null) {
            // The listener must be the auth sign-in i type whose b_2 is a Toolbar, or the cast
            // throws. Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or
            // removed during the loop don't raise ConcurrentModificationException.
            for (X entry : (CopyOnWriteArrayList<X>) ((Toolbar) ((com.google.android.gms.auth.api.signin.internal.i) listener).b_2).G_2.b) {
                if (entry.a.p(menuItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forwards the menu to the wrapped view's presenter callback u. It does nothing when none is
     * set.
     */
    @Override
    public void m(androidx.appcompat.view.menu.n menu) {
        t presenterCallback = ((ActionMenuView) this.a_2).u;
        if (presenterCallback != null) {
            presenterCallback.m(menu);
        }
    }

    /**
     * Handles one incoming engine-io packet. It returns false only for a "close" packet and true
     * for every other type.
     */
    public boolean a(com.payu.socketverification.socketclient.engineio.parser.EngineIoPacket packet) {
        com.payu.socketverification.socketclient.engineio.client.transports.Transport transport = (com.payu.socketverification.socketclient.engineio.client.transports.Transport) this.a_2;
        // The first packet received while OPENING opens the transport before the packet is
        // handled. For example, a "message" packet in OPENING emits "open" and then "packet".
        if (transport.state == com.payu.socketverification.socketclient.engineio.client.TransportState.OPENING) {
            transport.state = com.payu.socketverification.socketclient.engineio.client.TransportState.OPEN;
            transport.writable = true;
            transport.emit("open");
        }
        // A "close" packet that arrives while OPENING still emits "open" first and then "close".
        if ("close".equals(packet.type)) {
            transport.state = com.payu.socketverification.socketclient.engineio.client.TransportState.CLOSED;
            transport.emit("close");
            return false;
        }
        // The packet itself is emitted after any state change, so "open" listeners run before its
        // "packet" listeners.
        transport.emit("packet", packet);
        return true;
    }

    /**
     * Keeps exactly one insets callback on the bottom sheet, rebuilt from the latest insets each
     * time they are dispatched.
     */
    @Override
    public n0 j(View view, n0 insets) {
        com.google.android.material.bottomsheet.h dialog = (com.google.android.material.bottomsheet.h) this.a_2;
        // The earlier callback is removed first. Without this, every insets dispatch would leave
        // another stale callback in T.
        com.google.android.material.bottomsheet.g previousCallback = dialog.m;
        if (previousCallback != null) {
            dialog.f.T.remove(previousCallback);
        }
        com.google.android.material.bottomsheet.g insetsCallback = new com.google.android.material.bottomsheet.g(dialog.i_2, insets);
        dialog.m = insetsCallback;
        ArrayList callbacks = dialog.f.T;
        // contains() uses the callback's equals, so a duplicate of an equal callback is not added
        // twice.
        if (!callbacks.contains(insetsCallback)) {
            callbacks.add(insetsCallback);
        }
        // The insets are returned unchanged, so this listener does not consume them.
        return insets;
    }

    /**
     * Declines every accessibility action for every virtual view.
     */
    public boolean l(int action, int virtualViewId, Bundle arguments) {
        return false;
    }

    /**
     * Only works when a_2 is a WebSettingsBoundaryInterface. The flag is passed through unchanged.
     */
    public void n(boolean enabled) {
        ((WebSettingsBoundaryInterface) this.a_2).setPaymentRequestEnabled(enabled);
    }

    public void o(ImageView.ScaleType scaleType) {
        Db db = ((NativeAdView) this.a_2).b_2;
        // Does nothing when the view has no delegate yet or when the scale type is null.
        if (db != null && scaleType != null) {
            try {
                // Keeps the checked exception reachable for the catch below.
                if (false) {
                    throw (RemoteException) null;
                }
                // The scale type is wrapped in a com.google.android.gms.dynamic.b before crossing
                // to the delegate. A RemoteException is only logged.
                db.r1(new com.google.android.gms.dynamic.b(scaleType));
            } catch (RemoteException e) {
                com.google.android.gms.ads.internal.util.client.k.d("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }

    /**
     * Stores the event sink for later sends. onCancel() clears the same field.
     */
    @Override
    public void g(io.flutter.plugin.common.g events) {
        ((com.mr.flutter.plugin.filepicker.c) this.a_2).h = events;
    }

    /**
     * Applies one overlay event: it may first record the event's text, then acts on the event
     * code.
     */
    public void p(YA event) {
        com.google.android.gms.ads.internal.overlay.p overlay = (com.google.android.gms.ads.internal.overlay.p) this.a_2;
        overlay.getClass();
        int eventCode = event.a;
        String eventData = event.b;
        // Non-empty data is stored in overlay.b for every code, unless flag ua.ed evaluates to
        // true. Empty or null data leaves b as it was.
        if (!TextUtils.isEmpty(eventData)) {
            pa flag = ua.ed;
            // The flag is read afresh on each event, so a change to it takes effect on the next
            // event.
            if (!((Boolean) com.google.android.gms.ads.internal.client.r.e.c.a(flag)).booleanValue()) {
                overlay.b = eventData;
            }
        }
        // Dispatch by code: 8152 sends onLMDOverlayOpened, 8153 onLMDOverlayClicked, 8155
        // onLMDOverlayClose, 8157 resets state, 8160–8162 send onLMDOverlayFailedToOpen, and any
        // other code does nothing more.
        if (eventCode != 8152) {
            if (eventCode == 8153) {
                overlay.i("onLMDOverlayClicked", new HashMap());
                return;
            }
            if (eventCode != 8155) {
                if (eventCode != 8157) {
                    if (eventCode != 8160 && eventCode != 8161 && eventCode != 8162) {
                        return;
                    }
                    // The code goes into the map as text. For example, 8161 sends {"error":
                    // "8161"}.
                    HashMap map = new HashMap();
                    map.put("error", String.valueOf(eventCode));
                    overlay.i("onLMDOverlayFailedToOpen", map);
                    return;
                }
                // This reset also clears the data the same event may have just stored in b above.
                // No event is sent for this code.
                overlay.b = null;
                overlay.c = null;
                overlay.a = false;
                return;
            }
            overlay.i("onLMDOverlayClose", new HashMap());
            return;
        }
        overlay.i("onLMDOverlayOpened", new HashMap());
    }

    /**
     * Creates the tables and indices that k() later checks. Both methods must change together, or
     * a freshly created database fails validation.
     */
    public static void d(androidx.sqlite.db.framework.b db) {
        // SQLite checks foreign keys when rows change, not when tables are created. This table can
        // therefore reference WorkSpec before WorkSpec exists.
        db.o("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.o("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.o("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // IF NOT EXISTS lets these statements run on a database that already has the tables
        // without failing. It does not alter an existing table whose columns differ.
        db.o("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.o("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.o("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.o("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.o("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.o("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.o("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.o("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.o("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.o("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any stored identity row with id 42. k() never reads this
        // table.
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * No virtual-view node is provided for any id.
     */
    public androidx.core.view.accessibility.f b(int virtualViewId) {
        return null;
    }

    /**
     * No node is reported as focused for any focus type.
     */
    public androidx.core.view.accessibility.f e(int focus) {
        return null;
    }

    @Override
    public void getVerifyResponse(boolean isFinished, String response) {
        boolean isSuccess;
        // The full raw response is logged before any check, even when the host is already gone.
        com.payu.upisdk.util.UpiLogger.log("PollingVerify response: " + response);
        com.payu.upisdk.upiintent.VerifyPolling verifier = (com.payu.upisdk.upiintent.VerifyPolling) this.a_2;
        com.payu.upisdk.upiintent.UpiIntentScreen host = verifier.screen;
        host.logEvent("long_polling_from", "polling_response_received_isFinished_" + isFinished);
        // When host.isAlive() is false, the reply is only logged. The verifier is not reset and no
        // callback fires.
        if (!host.isAlive()) {
            host.logEvent("activity_finished", "polling_callback_ignored_lifecycle_dead");
            return;
        }
        // The verifier is cleared and cancel() is called before the callback check, so this happens
        // even when no payment callback is set.
        verifier.poll = null;
        verifier.cancel();
        com.payu.upisdk.SDK upiSdk = com.payu.upisdk.SDK.SINGLETON;
        if (upiSdk.payUUpiCallback == null) {
            host.logEvent("error_callback_failed", "PayUPICallback_is_null");
            return;
        }
        // Example: a status of "SUCCESS" matches case-insensitively and calls onPaymentSuccess.
        // "pending" or a null status calls onPaymentFailure with the same raw response.
        String transactionStatus = NetworkUtil.getTransactionStatus(response);
        host.logEvent("trxn_status_upi_sdk", "polling_verify_status_" + transactionStatus);
        if (transactionStatus == null || !"success".equalsIgnoreCase(transactionStatus)) {
            isSuccess = false;
        } else {
            isSuccess = true;
        }
        if (isSuccess) {
            host.logEvent("trnx_status_onSuccess", "polling_verify_success");
            upiSdk.payUUpiCallback.onPaymentSuccess(response, null);
        } else {
            host.logEvent("trnx_status_onFailure", "polling_verify_failure_status_" + transactionStatus);
            upiSdk.payUUpiCallback.onPaymentFailure(response, null);
        }
    }

    /**
     * Parses a message posted from a page's JavaScript and starts or finishes an ad session named
     * in its JSON body. Anything it cannot parse is logged or dropped.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        // The raw handlers are turned into typed boundary objects through b.e before any getter is
        // used.
        WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface) org.chromium.support_lib_boundary.util.b.e(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = webMessage.getPorts();
        jmjou.c[] portWrappers = new jmjou.c[ports.length];
        // Each message port is wrapped in its own holder, in the same order as the ports array.
        for (int index = 0; index < ports.length; index++) {
            InvocationHandler portHandler = ports[index];
            jmjou.c port = new jmjou.c(4);
            port.b = (WebMessagePortBoundaryInterface) org.chromium.support_lib_boundary.util.b.e(WebMessagePortBoundaryInterface.class, portHandler);
            portWrappers[index] = port;
        }
        // When m.a.b() is true, the typed payload is read. Otherwise the older getData() string is
        // used.
        boolean payloadSupported = m.a.b();
        androidx.appcompat.app.h data = null;
        androidx.appcompat.app.h data2 = null;
        if (payloadSupported) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) org.chromium.support_lib_boundary.util.b.e(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            int type = payload.getType();
            // Payload type 0 becomes a string holder and type 1 a byte-array holder. Any other
            // type leaves data null, and the message is then dropped without an error.
            if (type != 0) {
                if (type == 1) {
                    data2 = new androidx.appcompat.app.h(payload.getAsArrayBuffer());
                }
            } else {
                data2 = new androidx.appcompat.app.h(2, payload.getAsString());
            }
            data = data2;
        } else {
            data = new androidx.appcompat.app.h(2, webMessage.getData());
        }
        if (data != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) org.chromium.support_lib_boundary.util.b.e(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            // A peer object is created for the reply proxy, or an existing one is reused.
            f replyPeer = (f) replyProxy.getOrCreatePeer(new com.google.firebase.heartbeatinfo.c(replyProxy, 2));
            // The session service is reached through the wrapped object's b_2, so a_2 must be a ky
            // whose b_2 is a tw.
            tw sessionService = (tw) ((ky) this.a_2).b_2;
            int accessorType = data.b;
            // Only accessor type 0 is parsed as JSON. Any other type throws IllegalStateException
            // below, whose text names "ArrayBuffer" for 1 and "Unknown" otherwise.
            if (accessorType == 0) {
                String messageJson = (String) data.c;
                try {
                    // The body must look like {"method": ..., "data": {"adSessionId": ...}}. A
                    // missing key or malformed JSON throws JSONException, which is logged, and the
                    // message is ignored.
                    JSONObject jSONObject = new JSONObject(messageJson);
                    String method = jSONObject.getString("method");
                    String adSessionId = jSONObject.getJSONObject("data").getString("adSessionId");
                    // "startSession" hands the id to the service. Any method other than the two
                    // handled here is ignored.
                    if (method.equals("startSession")) {
                        sessionService.a(adSessionId);
                        return;
                    } else {
                        if (method.equals("finishSession")) {
                            HashMap sessions = sessionService.d;
                            ow session = (ow) sessions.get(adSessionId);
                            // An id with no open session is ignored. A found session is ended
                            // through c() before it is removed, so it is never dropped while still
                            // running.
                            if (session != null) {
                                session.c();
                                sessions.remove(adSessionId);
                                return;
                            }
                        }
                        return;
                    }
                } catch (JSONException e) {
                    hB.i("Error parsing JS message in JavaScriptSessionService.", e);
                    return;
                }
            }
            String message = androidx.activity.result.f.o(new StringBuilder("Wrong data accessor type detected. "),
                    accessorType != 0 ? accessorType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns true only for code points 48 through 57 inclusive and for 35 and 42. For example, 50
     * gives true, while 47 and 58 give false.
     */
    public static boolean i(int codePoint) {
        if ((48 <= codePoint && codePoint <= 57) || codePoint == 35 || codePoint == 42) {
            return true;
        }
        return false;
    }

    /**
     * These features tell the WebView which message kinds this listener accepts. onPostMessage
     * builds a holder for both string and array-buffer payloads.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Compares each table in the opened database against the schema created by d(), in a fixed
     * order, and returns at the first mismatch. For example, if Dependency matches but WorkSpec
     * lacks an index, the result is false with the WorkSpec text, and the tables after it are
     * never checked.
     */
    public static androidx.room.j k(androidx.sqlite.db.framework.b db) {
        HashMap dependencyColumns = new HashMap(2);
        // The second argument matches the column's place in the primary key in d(): 1 and 2 for a
        // two-column key, and 0 for a column outside the key. The boolean is true exactly for the
        // columns declared NOT NULL.
        dependencyColumns.put("work_spec_id", new androidx.room.util.a("work_spec_id", 1, "TEXT", null, true, 1));
        dependencyColumns.put("prerequisite_id", new androidx.room.util.a("prerequisite_id", 2, "TEXT", null, true, 1));
        HashSet dependencyForeignKeys = new HashSet(2);
        // Each foreign key gives the referenced table, the update and delete actions, the local
        // columns and the referenced columns. These match the ON UPDATE CASCADE ON DELETE CASCADE
        // clauses in d().
        dependencyForeignKeys.add(new androidx.room.util.b("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new androidx.room.util.b("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        // The false flag matches the plain, non-unique CREATE INDEX statements in d().
        dependencyIndices.add(new androidx.room.util.d("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        dependencyIndices.add(new androidx.room.util.d("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        androidx.room.util.e expectedDependency = new androidx.room.util.e("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        androidx.room.util.e foundDependency = androidx.room.util.e.a(db, "Dependency");
        // The failure message holds both descriptions, expected first and then found, so the
        // differing column or index can be read from it.
        if (!expectedDependency.equals(foundDependency)) {
            return new androidx.room.j(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + expectedDependency + "\n Found:\n" + foundDependency);
        }
        // The capacity of 25 matches the 25 WorkSpec columns in d(). It is only a sizing hint, so
        // a column added later still fits.
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new androidx.room.util.a("id", 1, "TEXT", null, true, 1));
        workSpecColumns.put("state", new androidx.room.util.a("state", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("worker_class_name", new androidx.room.util.a("worker_class_name", 0, "TEXT", null, true, 1));
        // The nullable columns (input_merger_class_name, required_network_type,
        // content_uri_triggers and long_value) are the only ones passed false.
        workSpecColumns.put("input_merger_class_name", new androidx.room.util.a("input_merger_class_name", 0, "TEXT", null, false, 1));
        workSpecColumns.put("input", new androidx.room.util.a("input", 0, "BLOB", null, true, 1));
        workSpecColumns.put("output", new androidx.room.util.a("output", 0, "BLOB", null, true, 1));
        workSpecColumns.put("initial_delay", new androidx.room.util.a("initial_delay", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("interval_duration", new androidx.room.util.a("interval_duration", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("flex_duration", new androidx.room.util.a("flex_duration", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("run_attempt_count", new androidx.room.util.a("run_attempt_count", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("backoff_policy", new androidx.room.util.a("backoff_policy", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("backoff_delay_duration", new androidx.room.util.a("backoff_delay_duration", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("period_start_time", new androidx.room.util.a("period_start_time", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("minimum_retention_duration", new androidx.room.util.a("minimum_retention_duration", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("schedule_requested_at", new androidx.room.util.a("schedule_requested_at", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("run_in_foreground", new androidx.room.util.a("run_in_foreground", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("out_of_quota_policy", new androidx.room.util.a("out_of_quota_policy", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("required_network_type", new androidx.room.util.a("required_network_type", 0, "INTEGER", null, false, 1));
        workSpecColumns.put("requires_charging", new androidx.room.util.a("requires_charging", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("requires_device_idle", new androidx.room.util.a("requires_device_idle", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("requires_battery_not_low", new androidx.room.util.a("requires_battery_not_low", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("requires_storage_not_low", new androidx.room.util.a("requires_storage_not_low", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("trigger_content_update_delay", new androidx.room.util.a("trigger_content_update_delay", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("trigger_max_content_delay", new androidx.room.util.a("trigger_max_content_delay", 0, "INTEGER", null, true, 1));
        workSpecColumns.put("content_uri_triggers", new androidx.room.util.a("content_uri_triggers", 0, "BLOB", null, false, 1));
        // WorkSpec is the parent of every foreign key, so its own foreign-key set is empty, yet it
        // is still compared.
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new androidx.room.util.d("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new androidx.room.util.d("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        androidx.room.util.e expectedWorkSpec = new androidx.room.util.e("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        androidx.room.util.e foundWorkSpec = androidx.room.util.e.a(db, "WorkSpec");
        if (!expectedWorkSpec.equals(foundWorkSpec)) {
            return new androidx.room.j(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + expectedWorkSpec + "\n Found:\n" + foundWorkSpec);
        }
        HashMap workTagColumns = new HashMap(2);
        workTagColumns.put("tag", new androidx.room.util.a("tag", 1, "TEXT", null, true, 1));
        workTagColumns.put("work_spec_id", new androidx.room.util.a("work_spec_id", 2, "TEXT", null, true, 1));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new androidx.room.util.b("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new androidx.room.util.d("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        androidx.room.util.e expectedWorkTag = new androidx.room.util.e("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        androidx.room.util.e foundWorkTag = androidx.room.util.e.a(db, "WorkTag");
        if (!expectedWorkTag.equals(foundWorkTag)) {
            return new androidx.room.j(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + expectedWorkTag + "\n Found:\n" + foundWorkTag);
        }
        HashMap systemIdInfoColumns = new HashMap(2);
        systemIdInfoColumns.put("work_spec_id", new androidx.room.util.a("work_spec_id", 1, "TEXT", null, true, 1));
        systemIdInfoColumns.put("system_id", new androidx.room.util.a("system_id", 0, "INTEGER", null, true, 1));
        HashSet systemIdInfoForeignKeys = new HashSet(1);
        systemIdInfoForeignKeys.add(new androidx.room.util.b("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet systemIdInfoIndices = new HashSet(0);
        androidx.room.util.e expectedSystemIdInfo = new androidx.room.util.e("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
        androidx.room.util.e foundSystemIdInfo = androidx.room.util.e.a(db, "SystemIdInfo");
        if (!expectedSystemIdInfo.equals(foundSystemIdInfo)) {
            return new androidx.room.j(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + expectedSystemIdInfo + "\n Found:\n" + foundSystemIdInfo);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new androidx.room.util.a("name", 1, "TEXT", null, true, 1));
        workNameColumns.put("work_spec_id", new androidx.room.util.a("work_spec_id", 2, "TEXT", null, true, 1));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new androidx.room.util.b("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new androidx.room.util.d("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        androidx.room.util.e expectedWorkName = new androidx.room.util.e("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        androidx.room.util.e foundWorkName = androidx.room.util.e.a(db, "WorkName");
        if (!expectedWorkName.equals(foundWorkName)) {
            return new androidx.room.j(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + expectedWorkName + "\n Found:\n" + foundWorkName);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new androidx.room.util.a("work_spec_id", 1, "TEXT", null, true, 1));
        workProgressColumns.put("progress", new androidx.room.util.a("progress", 0, "BLOB", null, true, 1));
        HashSet workProgressForeignKeys = new HashSet(1);
        workProgressForeignKeys.add(new androidx.room.util.b("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workProgressIndices = new HashSet(0);
        androidx.room.util.e expectedWorkProgress = new androidx.room.util.e("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        androidx.room.util.e foundWorkProgress = androidx.room.util.e.a(db, "WorkProgress");
        if (!expectedWorkProgress.equals(foundWorkProgress)) {
            return new androidx.room.j(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + expectedWorkProgress + "\n Found:\n" + foundWorkProgress);
        }
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new androidx.room.util.a("key", 1, "TEXT", null, true, 1));
        preferenceColumns.put("long_value", new androidx.room.util.a("long_value", 0, "INTEGER", null, false, 1));
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        androidx.room.util.e expectedPreference = new androidx.room.util.e("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        androidx.room.util.e foundPreference = androidx.room.util.e.a(db, "Preference");
        if (!expectedPreference.equals(foundPreference)) {
            return new androidx.room.j(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + expectedPreference + "\n Found:\n" + foundPreference);
        }
        // Reached only when all seven tables match. The success result carries no message.
        return new androidx.room.j(true, null);
    }
}
