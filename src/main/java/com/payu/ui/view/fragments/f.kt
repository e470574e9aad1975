package com.payu.ui.view.fragments

import androidx.fragment.app.Fragment
import com.payu.ui.viewmodel.PaymentViewModel2

/** The Sodexo card's screen, where the amount to load is entered; [u] pays with the card. */
class f : Fragment() {
    @JvmField var u: PaymentViewModel2? = null
}
