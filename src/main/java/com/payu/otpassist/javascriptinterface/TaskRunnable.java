/*
 * Runs one of thirty deferred actions, chosen by the integer kind fixed at construction, against a
 * single target object that run() casts to the type that branch expects. The branches cover
 * payment-result delivery for the OTP-assist, GPay and PhonePe flows, follow-up work for several
 * AndroidX and Material widgets, a WorkManager command-queue check, ads and Play services
 * notifications, a wake lock timeout, and socket connect-timeout and reconnect handling. Three
 * branches hand off to private helpers that share no state with run(). Case 7 reposts this same
 * instance each animation frame until its stop condition holds. Every other branch runs once per
 * posting.
 */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.appcompat.app.D;
import androidx.appcompat.widget.A0;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.I0;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.k1;
import androidx.appcompat.widget.y0;
import androidx.datastore.preferences.protobuf.x0;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.d;
import androidx.work.Worker;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.utils.i;

import com.google.android.gms.ads.internal.client.P0;
import com.google.android.gms.ads.internal.client.Y0;
import com.google.android.gms.ads.internal.client.x;
import com.google.android.gms.ads.internal.n;
import com.google.android.gms.ads.nonagon.signalgeneration.t;
import com.google.android.gms.common.api.c;
import com.google.android.gms.internal.ads.Af;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.hsdp.service.m;
import com.google.android.play.core.hsdp.service.o;
import com.google.android.play.core.hsdp.service.p;
import com.google.firebase.heartbeatinfo.e;
import com.payu.custombrowser.widgets.DelayedActionTask;
import com.payu.custombrowser.widgets.SnoozeLoaderView;
import com.payu.gpay.intent.GPayJsInterface;
import com.payu.gpay.intent.TimeoutTimer;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.phonepe.PayUPhonePeActivity;
import com.payu.phonepe.PaymentCallbackHolder;
import com.payu.phonepe.PhonePeUtils;
import com.payu.phonepe.javascript.PhonePeJavascriptInterface;
import com.payu.socketverification.socket.SocketVerificationHandler;
import com.payu.socketverification.socketclient.client.ConnectTimeoutState;
import com.payu.socketverification.socketclient.client.SocketClient;
import com.payu.socketverification.socketclient.client.SocketManager;
import com.payu.socketverification.socketclient.engineio.client.EngineTask;
import com.payu.socketverification.socketclient.thread.SocketExecutor;
import com.payu.ui.EventUploader;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.internal.platform.l;

/** Runnable that runs one of several deferred tasks, selected by {@link #kind}, against {@link #target}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(): values 0 through 28 have explicit cases, and any other value
     * falls to default, which treats target as a DelayedActionTask holding a SocketManager.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. A kind paired with a target of another type fails with
     * ClassCastException only when run() executes. Only case 13 tests the target for null
     * explicitly.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatch between kind and target surfaces
     * later in run().
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Installs the t target as its WebView's client. It records the client it replaces in e and
     * then calls x(), all under the lock on c. It returns with nothing changed when f is null,
     * when the current client cannot be read, or when the target is already installed, so repeated
     * runs have no further effect.
     */
    private final void restoreWebViewClient() {
        t clientWrapper = (t) this.target;
        synchronized (clientWrapper.c) {
            WebView webView = clientWrapper.f;
            if (webView == null) {
                return;
            }
            WebViewClient webViewClient;
            try {
                // On API 26 and above the platform getter is used. Below that, the androidx.webkit
                // helper is called only if the "GET_WEB_VIEW_CLIENT" check passes; otherwise
                // IllegalStateException is thrown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    webViewClient = webView.getWebViewClient();
                } else if (x0.l("GET_WEB_VIEW_CLIENT")) {
                    try {
                        webViewClient = androidx.webkit.b.d(webView);
                    } catch (RuntimeException e) {
                        n.C.h.d("AdUtil.getWebViewClient", e);
                        throw new IllegalStateException("getWebViewClient not supported");
                    }
                } else {
                    throw new IllegalStateException("getWebViewClient not supported");
                }
            } catch (IllegalStateException unused) {
                // Every path where the client cannot be read ends here, leaving the WebView
                // untouched.
                return;
            }
            // Reference comparison. Without this return, e would be set to the target itself and
            // the client it replaced earlier would be lost.
            if (webViewClient == clientWrapper) {
                return;
            }
            // A null current client leaves any earlier value of e in place rather than clearing
            // it.
            if (webViewClient != null) {
                clientWrapper.e = webViewClient;
            }
            webView.setWebViewClient(clientWrapper);
            clientWrapper.x();
        }
    }

    /**
     * Runs under the lock on a_2 and does nothing unless b() is true. It logs the force-release
     * message with j and calls d(). b() is then checked again, and only if it is still true are
     * c_2 set to 1 and e() called.
     */
    private final void releaseTimedOutWakeLock() {
        com.google.android.gms.stats.a wakeLock = (com.google.android.gms.stats.a) this.target;
        synchronized (wakeLock.a_2) {
            if (!wakeLock.b()) {
                return;
            }
            Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
            wakeLock.d();
            if (!wakeLock.b()) {
                return;
            }
            wakeLock.c_2 = 1;
            wakeLock.e();
        }
    }

    /**
     * Does nothing unless k is non-null. k and j are nulled after unbinding, so a second run finds
     * k null and returns at once.
     */
    private final void unbindFromService() {
        p connectionManager = (p) this.target;
        if (((IInterface) connectionManager.k) != null) {
            if (Log.isLoggable("ServiceConnMgrImpl", Log.INFO)) {
                Log.i("ServiceConnMgrImpl", "Unbind from service.");
            }
            o serviceConnection = (o) connectionManager.j;
            // Calling getClass() throws NullPointerException when j is null, before unbindService
            // is reached.
            serviceConnection.getClass();
            ((Context) connectionManager.d).unbindService(serviceConnection);
            connectionManager.b = false;
            connectionManager.k = null;
            connectionManager.j = null;
            ArrayList pendingCalls = (ArrayList) connectionManager.e;
            // The pending list is locked on itself while cleared; its entries are discarded, not
            // executed, before c() runs.
            synchronized (pendingCalls) {
                pendingCalls.clear();
            }
            Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in unbind()");
            connectionManager.c();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e logger = e.DefaultInstance;
                PayUOtpAssistWebInterface payUOtpAssistWebInterface = (PayUOtpAssistWebInterface) this.target;
                // The activity is checked three ways (null, finishing, destroyed), so neither
                // callback fires and finish() is not called once it is going away.
                if (payUOtpAssistWebInterface.activity == null) {
                    return;
                }
                Activity activity = payUOtpAssistWebInterface.activity;
                if (activity.isFinishing()) {
                    return;
                }
                if (payUOtpAssistWebInterface.activity.isDestroyed()) {
                    return;
                }
                // isSuccessTransaction() picks onPaymentSuccess or onPaymentFailure on the static
                // callback. Both receive merchantResponse and getPayuReponse().
                if (payUOtpAssistWebInterface.isSuccessTransaction()) {
                    PayUOtpAssistCallback successCallback = PhonePeUtils.otpAssistCallback;
                    if (successCallback != null) {
                        successCallback.onPaymentSuccess(payUOtpAssistWebInterface.merchantResponse, payUOtpAssistWebInterface.getPayuReponse());
                    } else {
                        logger.logLongMessage(("Class Name: " + TaskRunnable.class.getCanonicalName()) + "PayUOtpAssistCallback is null, Please provide a non-null callback object");
                    }
                } else {
                    PayUOtpAssistCallback failureCallback = PhonePeUtils.otpAssistCallback;
                    if (failureCallback != null) {
                        failureCallback.onPaymentFailure(payUOtpAssistWebInterface.merchantResponse, payUOtpAssistWebInterface.getPayuReponse());
                    } else {
                        logger.logLongMessage(("Class Name: " + TaskRunnable.class.getCanonicalName()) + "PayUOtpAssistCallback is null, Please provide a non-null callback object");
                    }
                }
                // The field is read again and finished after either callback or the log line, so
                // the screen closes whatever the result.
                Activity activityToFinish = payUOtpAssistWebInterface.activity;
                if (activityToFinish != null) {
                    activityToFinish.finish();
                    return;
                }
                return;
            case 1:
                D delegate = (D) this.target;
                // Z is a bit set: bit 1 leads to u(0) and bit 4096 to u(108). For example, Z =
                // 4097 triggers both calls, with u(0) first.
                if ((delegate.Z & 1) != 0) {
                    delegate.u(0);
                }
                if ((delegate.Z & 4096) != 0) {
                    delegate.u(108);
                }
                // Y and Z are reset after the calls, so the next posting starts with no pending
                // bits.
                delegate.Y = false;
                delegate.Z = 0;
                return;
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // h() runs before the new animation on d, which returns it to translationY 0. The
                // animator is kept in w with listener x.
                actionBarOverlayLayout.h();
                actionBarOverlayLayout.w = actionBarOverlayLayout.d.animate().translationY(0.0f).setListener(actionBarOverlayLayout.x);
                return;
            case 3:
                y0 listView = (y0) this.target;
                // l is cleared before drawableStateChanged(), so the recomputed state no longer
                // reflects it.
                listView.l = null;
                listView.drawableStateChanged();
                return;
            case 4:
                A0 forwardingListener = (A0) this.target;
                // a() runs first. The cancel below is sent only if the view is enabled, not
                // long-clickable, and c() returns true.
                forwardingListener.a();
                View view = forwardingListener.d;
                if (view.isEnabled() && !view.isLongClickable() && forwardingListener.c()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long touchTime = SystemClock.uptimeMillis();
                    // The view drops its own gesture after
                    // the parent has been asked not to intercept, and g records that this
                    // happened.
                    MotionEvent cancelEvent = MotionEvent.obtain(touchTime, touchTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    view.onTouchEvent(cancelEvent);
                    // Recycling returns the event to the pool, so it must not be touched after
                    // this line.
                    cancelEvent.recycle();
                    forwardingListener.g = true;
                    return;
                }
                return;
            case 5:
                I0 listPopup = (I0) this.target;
                View dropDownList = listPopup.c;
                if (dropDownList != null) {
                    // f() is called only when the list is attached, holds more items than it has
                    // child views, and has at most m children. For example, 20 items, 8 children
                    // and m = 10 pass the check, and the popup's input method mode is set to not
                    // needed first.
                    if (dropDownList.isAttachedToWindow() && listPopup.c.getCount() > listPopup.c.getChildCount() && listPopup.c.getChildCount() <= listPopup.m) {
                        listPopup.y.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                        listPopup.f();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                androidx.cursoradapter.widget.b suggestionsAdapter = ((SearchView) this.target).P;
                // Only an adapter that is a k1 instance gets b(null); any other adapter, or null,
                // is left alone.
                if (suggestionsAdapter instanceof k1) {
                    suggestionsAdapter.b(null);
                    return;
                }
                return;
            case 7:
                androidx.core.widget.e autoScrollHelper = (androidx.core.widget.e) this.target;
                y0 scrollTarget = autoScrollHelper.c;
                androidx.core.widget.a scroller = autoScrollHelper.a;
                // o gates the whole step. When it is false, nothing is scrolled and the runnable
                // is not reposted, which ends the loop.
                if (autoScrollHelper.o) {
                    // m marks the first frame. It starts the scroller timing: e_2 and f are set to
                    // now, g to -1 and h to 0.5.
                    if (autoScrollHelper.m) {
                        autoScrollHelper.m = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e_2 = startTime;
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5f;
                    }
                    // Scrolling stops, with o cleared and no repost, once g is positive and more
                    // than i ms have passed since g, or when e() returns false.
                    if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !autoScrollHelper.e()) {
                        autoScrollHelper.o = false;
                        return;
                    }
                    // n makes a one-time ACTION_CANCEL go to the target before the first scroll;
                    // clearing n keeps it from being sent again.
                    if (autoScrollHelper.n) {
                        autoScrollHelper.n = false;
                        long scrollTouchTime = SystemClock.uptimeMillis();
                        MotionEvent scrollCancelEvent = MotionEvent.obtain(scrollTouchTime, scrollTouchTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        scrollTarget.onTouchEvent(scrollCancelEvent);
                        scrollCancelEvent.recycle();
                    }
                    // f stays 0 only if timing was never started, so a delta cannot be formed and
                    // a RuntimeException is thrown.
                    if (scroller.f != 0) {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(now);
                        long elapsed = now - scroller.f;
                        scroller.f = now;
                        // delta = elapsed × (4v − 4v²) × d. For example, v = 0.5 gives a factor of
                        // 1, so 16 ms with d = 10 scrolls 160 px; v = 0 or v = 1 gives 0.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                        autoScrollHelper.q.scrollListBy(delta);
                        // The same instance is reposted for the next frame, so case 7 loops until
                        // the stop checks above end it.
                        scrollTarget.postOnAnimation(this);
                        return;
                    }
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                return;
            case 8:
                androidx.drawerlayout.widget.f dragCallback = (androidx.drawerlayout.widget.f) this.target;
                DrawerLayout drawerLayout = dragCallback.m;
                int edgeSize = dragCallback.k.o;
                int gravity = dragCallback.j;
                // For a left drawer 300 wide with edgeSize 20,
                // targetLeft = -280, leaving 20 px visible. For a right drawer in a 1080-wide
                // layout, targetLeft = 1060.
                boolean leftEdge = gravity == Gravity.LEFT;
                View drawerView;
                int targetLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.d(Gravity.LEFT);
                    // When no left drawer is found, targetLeft is just edgeSize.
                    targetLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.d(Gravity.RIGHT);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                if (drawerView != null) {
                    // The drawer moves only if it lies outside the peek position on its own side
                    // and f(drawerView) returns 0.
                    if (((leftEdge && drawerView.getLeft() < targetLeft) || (!leftEdge && drawerView.getLeft() > targetLeft)) && drawerLayout.f(drawerView) == 0) {
                        d layoutParams = (d) drawerView.getLayoutParams();
                        // s() moves the drawer to targetLeft while keeping its current top, and c
                        // on its layout params is set to true.
                        dragCallback.k.s(drawerView, targetLeft, drawerView.getTop());
                        layoutParams.c = true;
                        drawerLayout.invalidate();
                        // The drawer on the opposite side, if present, is passed to b().
                        View otherDrawer = leftEdge ? drawerLayout.d(Gravity.RIGHT) : drawerLayout.d(Gravity.LEFT);
                        if (otherDrawer != null) {
                            drawerLayout.b(otherDrawer);
                        }
                        // r guards the broadcast: once it is true, children do not receive the
                        // cancel again.
                        if (!drawerLayout.r) {
                            long drawerTouchTime = SystemClock.uptimeMillis();
                            MotionEvent drawerCancelEvent = MotionEvent.obtain(drawerTouchTime, drawerTouchTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                                drawerLayout.getChildAt(childIndex).dispatchTouchEvent(drawerCancelEvent);
                            }
                            drawerCancelEvent.recycle();
                            drawerLayout.r = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                Worker worker = (Worker) this.target;
                try {
                    // The result of doWork() goes to f_2.i. Any Throwable, Errors included, goes
                    // to f_2.j, so nothing escapes run().
                    worker.f_2.i(worker.doWork());
                    return;
                } catch (Throwable throwable) {
                    worker.f_2.j(throwable);
                    return;
                }
            case 10:
                androidx.work.impl.background.systemalarm.f dispatcher = (androidx.work.impl.background.systemalarm.f) this.target;
                androidx.work.o workLogger = androidx.work.o.g();
                String tag = androidx.work.impl.background.systemalarm.f.k_2;
                workLogger.e(tag, "Checking if commands are complete.");
                // b() runs before the lock on h is taken.
                dispatcher.b();
                synchronized (dispatcher.h) {
                    if (dispatcher.i != null) {
                        androidx.work.o.g().e(tag, String.format("Removing command %s", dispatcher.i));
                        // The command recorded in i must be the head of h; any other order throws
                        // IllegalStateException instead of removing the wrong intent.
                        if (((Intent) dispatcher.h.remove(0)).equals(dispatcher.i)) {
                            dispatcher.i = null;
                        } else {
                            throw new IllegalStateException("Dequeue-d command is not the first.");
                        }
                    }
                    // The serial executor is taken from b_2's executor field. Its queue a is read
                    // under its own lock c, just as the handler's queue b is read under c_2.
                    i serialExecutor = (i) ((EventUploader) dispatcher.b_2).executor;
                    androidx.work.impl.background.systemalarm.b commandHandler = dispatcher.f;
                    boolean handlerEmpty;
                    synchronized (commandHandler.c_2) {
                        handlerEmpty = commandHandler.b.isEmpty();
                    }
                    // When the handler, h and the executor are all empty, a() is called on the
                    // service if one is set.
                    if (handlerEmpty && dispatcher.h.isEmpty()) {
                        boolean executorEmpty;
                        synchronized (serialExecutor.c) {
                            executorEmpty = serialExecutor.a.isEmpty();
                        }
                        if (executorEmpty) {
                            androidx.work.o.g().e(tag, "No more commands & intents.");
                            SystemAlarmService systemAlarmService = dispatcher.j;
                            if (systemAlarmService != null) {
                                systemAlarmService.a();
                                return;
                            }
                            return;
                        }
                    }
                    // Otherwise the next intent is processed if h still holds one. If only the
                    // executor has work left, neither branch acts.
                    if (!dispatcher.h.isEmpty()) {
                        dispatcher.f();
                    }
                }
                return;
            case 11:
                P0 adClient = (P0) this.target;
                synchronized (adClient.h) {
                    // c() runs while holding the lock on h.
                    adClient.c();
                }
                return;
            case 12:
                x adListener = ((Y0) this.target).a;
                if (adListener != null) {
                    try {
                        // The listener a receives w(1) only when set. A RemoteException is logged,
                        // not rethrown.
                        adListener.w(1);
                        return;
                    } catch (RemoteException e) {
                        com.google.android.gms.ads.internal.util.client.k.g("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 13:
                Af adCallback = (Af) this.target;
                if (adCallback != null) {
                    try {
                        // Same pattern as case 12 with z(1); here the target itself is the object
                        // tested for null.
                        adCallback.z(1);
                        return;
                    } catch (RemoteException e) {
                        com.google.android.gms.ads.internal.util.client.k.i("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            case 14:
                ((com.google.android.gms.ads.internal.overlay.d) this.target).g4();
                return;
            case 15:
                restoreWebViewClient();
                return;
            case 16:
                // The reason text is built from the runtime class name of b_2, for example "Foo
                // disconnecting because it was signed out.", and passed to f().
                com.google.android.gms.common.api.internal.o apiClient = (com.google.android.gms.common.api.internal.o) ((com.google.android.gms.auth.api.signin.internal.i) this.target).b_2;
                String name = apiClient.b_2.getClass().getName();
                c client = apiClient.b_2;
                String reason = name.concat(" disconnecting because it was signed out.");
                ((com.google.android.gms.common.internal.e) client).f(reason);
                return;
            case 17:
                releaseTimedOutWakeLock();
                return;
            case 18:
                com.google.android.gms.common.api.internal.k settleRunnable = (com.google.android.gms.common.api.internal.k) this.target;
                // b is cleared before the checks. When the drag helper exists and g() returns
                // true, c() is called again with the same value; otherwise D() runs only if J
                // equals 2.
                settleRunnable.b = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.a;
                androidx.customview.widget.e dragHelper = bottomSheetBehavior.K;
                if (dragHelper != null && dragHelper.g()) {
                    settleRunnable.c(settleRunnable.c);
                    return;
                } else if (bottomSheetBehavior.J == 2) {
                    bottomSheetBehavior.D(settleRunnable.c);
                    return;
                } else {
                    return;
                }
            case 19:
                ((TextInputLayout) this.target).e_2.requestLayout();
                return;
            case 20:
                ((com.google.android.play.core.hsdp.service.i) this.target).f.c();
                return;
            case 21:
                unbindFromService();
                return;
            case 22:
                // Entries are removed through the iterator, because removing from the map directly
                // while iterating would throw ConcurrentModificationException. Each value gets
                // a(4) first, and the map ends empty.
                Iterator overlayIterator = ((com.google.android.play.core.hsdp.service.f) this.target).c.values().iterator();
                while (overlayIterator.hasNext()) {
                    ((com.google.android.play.core.hsdp.service.k) overlayIterator.next()).a(4);
                    overlayIterator.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
            case 23:
                ((SnoozeLoaderView) this.target).invalidate();
                return;
            case 24:
                // The GPayJsInterface comes from the timer's owner. completeTransaction() runs
                // only while its activity is live.
                GPayJsInterface gPayJsInterface = (GPayJsInterface) ((TimeoutTimer) this.target).owner;
                Activity gpayActivity = gPayJsInterface.activity;
                if (gpayActivity == null || gpayActivity.isFinishing() || gPayJsInterface.activity.isDestroyed()) {
                    return;
                }
                gPayJsInterface.completeTransaction();
                return;
            case 25:
                try {
                    PayUPhonePeActivity payUPhonePeActivity = (PayUPhonePeActivity) this.target;
                    // The returned context is discarded. The request below runs synchronously on
                    // whatever thread executes this runnable.
                    payUPhonePeActivity.getApplicationContext();
                    // Only HTTP 200 is logged as success; any other code is logged as
                    // unsuccessful. Exceptions, network ones included, are printed and swallowed.
                    if (l.openPaymentConnection(l.getCookieString()).getResponseCode() != 200) {
                        PhonePeUtils.log("BackButtonClick - UnSuccessful post to Paytxn");
                        return;
                    } else {
                        PhonePeUtils.log("BackButtonClick - Successful post to Paytxn");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 26:
                PhonePeJavascriptInterface phonePeInterface = (PhonePeJavascriptInterface) this.target;
                Activity phonePeActivity = phonePeInterface.activity;
                if (phonePeActivity == null || phonePeActivity.isFinishing() || phonePeInterface.activity.isDestroyed()) {
                    return;
                }
                // success picks onPaymentOptionSuccess or onPaymentOptionFailure on the holder's
                // callback, and the activity is finished afterwards either way.
                if (phonePeInterface.success) {
                    PaymentCallbackHolder.SINGLETON.getCallback().onPaymentOptionSuccess(phonePeInterface.merchantResponse, phonePeInterface.payuResponse);
                } else {
                    PaymentCallbackHolder.SINGLETON.getCallback().onPaymentOptionFailure(phonePeInterface.merchantResponse, phonePeInterface.payuResponse);
                }
                phonePeInterface.activity.finish();
                return;
            case 27:
                SocketVerificationHandler verificationHandler = (SocketVerificationHandler) this.target;
                Activity handlerActivity = verificationHandler.activity;
                if (handlerActivity == null || handlerActivity.isFinishing() || verificationHandler.activity.isDestroyed()) {
                    return;
                }
                // After the liveness check, a new m(this, 6) is posted to the activity's UI
                // thread.
                verificationHandler.activity.runOnUiThread(new m(this, 6));
                return;
            case 28:
                ConnectTimeoutState timeoutState = (ConnectTimeoutState) this.target;
                long timeout = timeoutState.timeout;
                // The timeout value is both logged and sent with the "connect_timeout" event
                // below.
                SocketManager.logger.fine(String.format("connect attempt timed out after %d", new Object[]{timeout}));
                // The open subscription is destroyed before the socket work is queued and the
                // events are emitted.
                timeoutState.openSubscription.destroy();
                SocketClient socket = timeoutState.socket;
                socket.getClass();
                SocketExecutor.execute(new EngineTask(socket, 4));
                // The socket emits "error" with an object built from "timeout", and then the
                // manager emits "connect_timeout".
                socket.emit("error", new androidx.credentials.exceptions.publickeycredential.c("timeout"));
                timeoutState.manager.emit("connect_timeout", new Object[]{timeout});
                return;
            default:
                SocketManager socketManager = (SocketManager) ((DelayedActionTask) this.target).target;
                // skipReconnect is read before the events are emitted and again after them, so a
                // change made while they ran cancels the attempt.
                if (socketManager.skipReconnect) {
                    return;
                }
                SocketManager.logger.fine("attempting reconnect");
                int attempts = socketManager.backoff.attempts;
                // Both events carry the same attempts count, read once from the backoff.
                socketManager.emit("reconnect_attempt", new Object[]{attempts});
                socketManager.emit("reconnecting", new Object[]{attempts});
                if (socketManager.skipReconnect) {
                    return;
                }
                androidx.appcompat.view.menu.p reconnectCallback = new androidx.appcompat.view.menu.p(this, 9);
                // The reconnect work is handed to SocketExecutor together with a callback that
                // wraps this runnable.
                SocketExecutor.execute(new com.google.android.gms.tasks.m(13, socketManager, reconnectCallback));
                return;
        }
    }
}
