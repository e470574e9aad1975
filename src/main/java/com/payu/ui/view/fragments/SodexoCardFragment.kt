package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.core.g0
import androidx.fragment.app.Fragment
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.CheckoutViewModel

/**
 * The Sodexo card's screen, where the amount to load is entered: it shows the card's balance, and
 * Load hands the amount typed to g0's load role, which pays with the card through [viewModel].
 */
class SodexoCardFragment : Fragment() {
    @JvmField var viewModel: CheckoutViewModel? = null

    /** The card whose screen this is. */
    @JvmField var option: SodexoCardOption? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payu_sodexo_card, container, false).apply {
            findViewById<TextView>(R.id.tvSodexoBalance).text = getString(R.string.payu_wallet_balance, Utils.formatAmount(option?.balance))
            findViewById<View>(R.id.btnLoadAndPay).setOnClickListener {
                findViewById<TextView>(R.id.etLoadAmount).text.toString().toDoubleOrNull()?.let { g0(3, option, this@SodexoCardFragment).invoke(it) }
            }
        }
}
