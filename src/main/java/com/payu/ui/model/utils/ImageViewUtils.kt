package com.payu.ui.model.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.payu.base.models.ImageDetails

/** Shows images in image views. */
object ImageViewUtils {
    /** Shows the bitmap or drawable that [imageDetails] holds. */
    fun setImage(imageView: ImageView?, imageDetails: ImageDetails) {
        when (val image = imageDetails.image) {
            is Bitmap -> imageView?.setImageBitmap(image)
            is Drawable -> imageView?.setImageDrawable(image)
        }
    }
}
