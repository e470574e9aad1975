package com.payu.base.models;

/**
 * An image handed to the checkout's image listeners, with its type.
 */
public final class ImageDetails {
    private final DrawableType drawableType;
    private final Object image;

    public ImageDetails(DrawableType drawableType, Object image) {
        this.drawableType = drawableType;
        this.image = image;
    }

    public DrawableType getDrawableType() {
        return drawableType;
    }

    public Object getImage() {
        return image;
    }
}
