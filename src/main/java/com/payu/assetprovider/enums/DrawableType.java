package com.payu.assetprovider.enums;

/**
 * The kind of image an ImageDetails holds.
 */
public enum DrawableType {
    PictureDrawable, Bitmap
}
