package com.payu.ui.view.fragments

import androidx.fragment.app.Fragment

/** The screen that takes the details of one payment option (its "paymentModel" argument) and pays. */
class CheckoutFragment : Fragment()
