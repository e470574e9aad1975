package com.payu.ui

import com.payu.base.models.BaseApiLayer

/** Holds the api layer that the app running the checkout hands in, and the checkout on screen. */
object SdkUiInitializer {
    @JvmField
    var checkoutActivity: java.lang.ref.WeakReference<androidx.fragment.app.FragmentActivity>? = null

    @JvmField
    var apiLayer: BaseApiLayer? = null

    fun getApiLayer(): BaseApiLayer? = apiLayer
}
