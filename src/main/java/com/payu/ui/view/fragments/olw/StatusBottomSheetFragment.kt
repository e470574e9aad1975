package com.payu.ui.view.fragments.olw

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.i
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.viewmodel.CheckoutViewModel

/**
 * The wallet's status sheet: shows [statusData]'s texts on its colour with its icon, and closes by
 * itself after its duration (androidx.datastore.migrations.a's role 5), going on for [checkoutViewModel];
 * dismissing it runs the data's onDismiss.
 */
class StatusBottomSheetFragment : i() {
    var statusData: SimpleStatusBottomSheetData? = null
    @JvmField var checkoutViewModel: CheckoutViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val data = statusData ?: return null
        return TextView(requireContext()).apply {
            text = data.title + "\n" + data.subTitle
            setBackgroundColor(requireContext().getColor(data.backgroundColor))
            setCompoundDrawablesWithIntrinsicBounds(data.icon, 0, 0, 0)
        }
    }

    override fun dismiss() {
        super.dismiss()
        statusData?.onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val data = statusData ?: return
        Handler(Looper.getMainLooper()).postDelayed({ androidx.datastore.migrations.a(5, this, data).invoke() }, data.duration)
    }
}
