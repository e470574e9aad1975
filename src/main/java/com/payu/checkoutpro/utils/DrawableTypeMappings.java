package com.payu.checkoutpro.utils;

import com.payu.assetprovider.enums.DrawableType;

/**
 * Numbers each asset-provider drawable type for the switches that convert it to the base-model
 * type: 1 for PictureDrawable, 2 for Bitmap.
 */
public final class DrawableTypeMappings {
    public static final int[] caseNumbers = new int[DrawableType.values().length];

    static {
        caseNumbers[DrawableType.PictureDrawable.ordinal()] = 1;
        caseNumbers[DrawableType.Bitmap.ordinal()] = 2;
    }
}
