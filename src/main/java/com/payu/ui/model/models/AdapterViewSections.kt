package com.payu.ui.model.models

import androidx.fragment.app.FragmentManager
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener

/** The rows above a payment option list, each its own kind. */
sealed class AdapterViewSections {
    /** The logged-in user's phone number and the login timer's text. */
    class LoginSection(var phoneNumber: String? = null, var timerString: String? = null) : AdapterViewSections()

    /** The user's TPV bank accounts. */
    class TpvAccountView(val items: ArrayList<*>) : AdapterViewSections()

    /** A card that adds a way to pay (UPI collect, or a currency to pay in). */
    class AddNewCard(
        val title: String?,
        val description: String?,
        val showButton: Boolean,
        val plainText: Boolean,
        val imageRes: Int = 0,
        val imagePlaceHolder: Int,
        val isAdapterSection: Boolean,
        val showIcon: Boolean,
        var isSelected: Boolean
    ) : AdapterViewSections()

    /** The most used banks, as tiles that select themselves. */
    class TopBanks(
        val paymentType: PaymentType,
        val topBankList: ArrayList<PaymentOption?>,
        val paymentState: PaymentState?,
        val fragmentManager: FragmentManager,
        val actionListener: OnBankAdapterListener,
        val paymentRequester: OnOfferDetailsListener
    ) : AdapterViewSections()

    /** The search field. */
    class SearchSection : AdapterViewSections()

    /** A summary line. */
    class Summary(val title: String) : AdapterViewSections()

    /** The one-time mandate notice. */
    class OTMMessageView(val title: String, val message: String) : AdapterViewSections()

    /** Where offers show when none are listed yet. */
    class Offer : AdapterViewSections()
}
