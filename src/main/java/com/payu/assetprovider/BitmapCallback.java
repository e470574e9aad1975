package com.payu.assetprovider;

import com.payu.assetprovider.model.ImageDetails;

/**
 * Receives an image from AssetManager together with the key or URL it was asked for.
 */
public interface BitmapCallback {
    void onBitmapReceived(String key, ImageDetails imageDetails);
}
