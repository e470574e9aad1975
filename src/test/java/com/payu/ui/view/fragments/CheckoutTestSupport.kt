package com.payu.ui.view.fragments

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.navrimilenavryala.member.MainActivity
import com.payu.base.models.InternalConfig
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the checkout on a list for a payment of 1000, and reads what it shows. */
open class CheckoutTestSupport {
    val chosen = ArrayList<Pair<PaymentModel, String?>>()
    val params = PayUPaymentParams().apply { amount = "1000" }

    fun reset() {
        InternalConfig.selectedOfferInfo = null
        InternalConfig.userSelectedOfferInfo = null
        InternalConfig.isPaymentOptionSelected = false
        InternalConfig.userAccountInfoList = null
        OfferFilterManager.paymentStack.clear()
        CFManager.liveModes.clear()
        Utils.paymentOptionList = null
    }

    fun <T : PaymentOption> option(name: String, code: String, type: PaymentType = PaymentType.NB, of: T) = of.apply {
        bankName = name
        paymentType = type
        otherParams = hashMapOf("bankCode" to code)
    }

    fun option(name: String, code: String, type: PaymentType = PaymentType.NB) = option(name, code, type, PaymentOption())

    /** Starts the checkout as the app does, from its launcher. */
    fun start(arguments: Bundle): CheckoutActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.startCheckout(params, arguments) { model, title -> chosen.add(Pair(model, title)) }
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
    }

    fun listArguments(list: ArrayList<PaymentOption>?, type: PaymentType?, showLoginView: Boolean = false) = Bundle().apply {
        list?.let { putParcelableArrayList("allBanksList", it) }
        type?.let { putSerializable("paymentType", it) }
        putBoolean("showLoginView", showLoginView)
    }

    fun CheckoutActivity.list() = supportFragmentManager.fragments.filterIsInstance<NetBankingFragment>().single()

    /** The texts of the list's visible rows, in order. */
    fun CheckoutActivity.rows(): List<String> {
        idle()
        return texts(list().view!!.findViewById<RecyclerView>(R.id.nbRecyclerView))
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun CheckoutActivity.clickRow(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(list().view!!)!!.performClick()
        idle()
    }

    fun CheckoutActivity.amountText() = findViewById<TextView>(R.id.tvPayableAmount)!!.text.toString()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
