package com.payu.assetprovider.completionmanager

import com.payu.assetprovider.BitmapCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * The callbacks waiting for each image URL whose download is outstanding.
 */
object PendingCallbacks {
    val callbacks = ConcurrentHashMap<String, ArrayList<BitmapCallback>>()
}
