package com.payu.base.models;

/** What an image is: a picture drawable or a bitmap. */
public enum DrawableType {
    PictureDrawable, Bitmap
}
