package com.payu.assetprovider.model

import com.payu.assetprovider.enums.DrawableType

/**
 * An image request or result: the image URL with its preferred width and expiry, and the image
 * itself with its type. The image is passed in as icon and read back as image.
 */
class ImageDetails(
    val imageUrl: String = "",
    val preferredWidth: Int = 0,
    val expiry: Long = 0L,
    val drawableType: DrawableType? = DrawableType.Bitmap,
    icon: Any? = null
) {
    val image: Any? = icon
}
