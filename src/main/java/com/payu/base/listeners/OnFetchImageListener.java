package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

/**
 * Receives an image that the checkout fetched.
 */
public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}
