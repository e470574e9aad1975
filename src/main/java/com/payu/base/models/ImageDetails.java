package com.payu.base.models;

/** A fetched image: a Bitmap or a Drawable. */
public class ImageDetails {
    private final Object image;

    public ImageDetails(Object image) {
        this.image = image;
    }

    public Object getImage() {
        return image;
    }
}
