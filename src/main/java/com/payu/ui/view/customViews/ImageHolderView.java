package com.payu.ui.view.customViews;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.payu.assetprovider.AssetManager;
import com.payu.checkoutpro.layers.BitmapDispatcher;
import com.payu.payuanalytics.analytics.network.MultiCallbackHandler;

/**
 * A checkout view that shows the logo of a payment option.
 */
public class ImageHolderView extends FrameLayout {
    public final ImageView imageView;

    public ImageHolderView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    /** Fetches the logo for the payment key; it reaches imageView through the image listener of kind 12. */
    public void showLogo(String key) {
        AssetManager.Companion.getInstance(getContext()).get(key, new BitmapDispatcher(new MultiCallbackHandler(this, 12), 1));
    }
}
