/*
 * Adapts an asset-provider bitmap callback to an OnFetchImageListener, and a mode fixed at
 * construction decides how each result is handled. Mode 0 posts a k, built from the listener and
 * the image details, to the main looper. Mode 1 converts the image to the base model only when
 * both the image and its drawable type are present. Any other mode converts without that check.
 * Conversion looks up the drawable type's ordinal in DrawableTypeMappings.caseNumbers and calls
 * the listener on the calling thread.
 */
package com.payu.checkoutpro.layers;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.k;
import androidx.fragment.app.E;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.checkoutpro.utils.DrawableTypeMappings;

public final class BitmapDispatcher implements BitmapCallback {
    /**
     * The creator chooses this value; 0 and 1 select special paths, and every other value takes
     * the default branch.
     */
    public final int mode;
    public final OnFetchImageListener listener;

    public BitmapDispatcher(OnFetchImageListener onFetchImageListener, int mode) {
        this.mode = mode;
        this.listener = onFetchImageListener;
    }

    @Override
    public final void onBitmapReceived(String key, ImageDetails imageDetails) {
        int mode = this.mode;
        OnFetchImageListener onFetchImageListener = this.listener;
        switch (mode) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new k(29, onFetchImageListener, imageDetails));
                return;
            case 1:
                if (imageDetails.getImage() != null && imageDetails.getDrawableType() != null) {
                    com.payu.base.models.DrawableType type;
                    // Mapped number 1 gives PictureDrawable and 2 gives Bitmap; any other number
                    // throws an E, so the listener is not called.
                    switch (DrawableTypeMappings.caseNumbers[imageDetails.getDrawableType().ordinal()]) {
                        case 1:
                            type = com.payu.base.models.DrawableType.PictureDrawable;
                            break;
                        case 2:
                            type = com.payu.base.models.DrawableType.Bitmap;
                            break;
                        default:
                            throw new E();
                    }
                    onFetchImageListener.onImageGenerated(new com.payu.base.models.ImageDetails(type, imageDetails.getImage()));
                }
                return;
            default:
                {
                    com.payu.base.models.DrawableType type;
                    // This branch has no mode 1 guard, so a null drawable type fails at ordinal()
                    // before the listener is reached.
                    switch (DrawableTypeMappings.caseNumbers[imageDetails.getDrawableType().ordinal()]) {
                        case 1:
                            type = com.payu.base.models.DrawableType.PictureDrawable;
                            break;
                        case 2:
                            type = com.payu.base.models.DrawableType.Bitmap;
                            break;
                        default:
                            throw new E();
                    }
                    onFetchImageListener.onImageGenerated(new com.payu.base.models.ImageDetails(type, imageDetails.getImage()));
                    return;
                }
        }
    }
}
