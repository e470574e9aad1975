package com.payu.base.models;

/** An image to show, with what kind of image it is. */
public class ImageDetails {
    private final DrawableType drawableType;
    private final Object image;

    public ImageDetails(DrawableType drawableType, Object image) {
        this.drawableType = drawableType;
        this.image = image;
    }

    public DrawableType getDrawableType() { return drawableType; }
    public Object getImage() { return image; }
}
