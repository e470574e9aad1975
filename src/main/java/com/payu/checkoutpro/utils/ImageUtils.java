package com.payu.checkoutpro.utils;

import com.payu.gpay.intent.UtilsCompanion;

/**
 * Image helpers of the checkout layer; BitmapDispatcher reaches them through Companion.
 */
public final class ImageUtils {
    public static final UtilsCompanion Companion = new UtilsCompanion();
}
