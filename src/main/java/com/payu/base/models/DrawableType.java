package com.payu.base.models;

/**
 * The kind of image an ImageDetails holds.
 */
public enum DrawableType {
    PictureDrawable, Bitmap
}
