package com.payu.ui

import com.payu.base.models.BaseApiLayer

/** Holds the api layer that the app running the checkout hands in. */
object SdkUiInitializer {
    @JvmField
    var apiLayer: BaseApiLayer? = null

    fun getApiLayer(): BaseApiLayer? = apiLayer
}
