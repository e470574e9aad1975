package com.payu.assetprovider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.payu.assetprovider.completionmanager.PendingCallbacks
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads images over HTTP on its executor, and names the key of each payment type.
 */
object ImageLoader {
    val executor = Executors.newCachedThreadPool()

    fun paymentKey(paymentType: PaymentTypes): String = paymentType.name

    /**
     * Null when the image can't be fetched or decoded.
     */
    fun getBitmapFromURL(url: String): Bitmap? =
        try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }

    /**
     * Fetches the image once, scaled to the preferred width if one is given, and answers every
     * callback waiting on its URL; callback alone answers when none is waiting.
     */
    fun downloadImage(imageDetails: ImageDetails, context: Context, callback: BitmapCallback) {
        var bitmap = getBitmapFromURL(imageDetails.imageUrl)
        if (bitmap != null && imageDetails.preferredWidth > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, imageDetails.preferredWidth, imageDetails.preferredWidth * bitmap.height / bitmap.width, true)
        }
        val result = ImageDetails(imageDetails.imageUrl, imageDetails.preferredWidth, imageDetails.expiry, DrawableType.Bitmap, bitmap)
        for (waiting in PendingCallbacks.callbacks.remove(imageDetails.imageUrl) ?: listOf(callback)) {
            waiting.onBitmapReceived(imageDetails.imageUrl, result)
        }
    }
}
