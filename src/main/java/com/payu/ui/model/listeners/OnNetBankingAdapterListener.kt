package com.payu.ui.model.listeners

import android.view.View

/** The screen's focus, for a list that has a search field. */
interface OnNetBankingAdapterListener {
    val currentFocus: View?
    fun clearFocus(callBack: (() -> Unit)?)
}
