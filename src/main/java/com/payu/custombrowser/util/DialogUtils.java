/*
 * Spins one loader image in place and keeps it in a static field, so clearProgressAnimation can
 * stop it later without being given the view again.
 */
package com.payu.custombrowser.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The custom browser's progress animation: one loader at a time turns until it is cleared.
 */
public final class DialogUtils {
    private static ImageView loader;

    public static void startProgressAnimation(ImageView progressLoader, Context context) {
        // The pivot is half the view's width and half its height, so the image turns around its
        // own center.
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 1000 ms, repeated until cleared, at a constant speed.
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        progressLoader.startAnimation(rotation);
        // A later start replaces the stored view, and clearing then stops only that latest loader.
        loader = progressLoader;
    }

    public static void clearProgressAnimation() {
        if (loader != null) {
            loader.clearAnimation();
            loader = null;
        }
    }
}
