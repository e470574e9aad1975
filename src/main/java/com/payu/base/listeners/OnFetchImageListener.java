package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

/** Takes an image once it is fetched. */
public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}
