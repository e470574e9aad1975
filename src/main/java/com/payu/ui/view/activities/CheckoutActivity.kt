package com.payu.ui.view.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentType
import com.payu.commonui.model.widgets.BottomSheetListener
import com.payu.commonui.model.widgets.PayuBottomSheetDialogFragment
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.CardDetailsFragment
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.olw.StatusBottomSheetFragment
import com.payu.ui.viewmodel.PaymentViewModel2

/**
 * The checkout: the amount to pay (the pay control) above one screen at a time. It opens on a payment option list, or
 * for a card on the card details screen, whose arguments are the intent's extras; the screens,
 * lists and sheets that these open come through the shared [PaymentViewModel2].
 */
class CheckoutActivity : FragmentActivity(), BottomSheetListener {
    private lateinit var viewModel: PaymentViewModel2

    /** The screen shown. */
    private var screen: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        SdkUiInitializer.checkoutActivity = java.lang.ref.WeakReference(this)
        viewModel = ViewModelProvider(this).get(PaymentViewModel2::class.java)
        val amountView = findViewById<TextView>(R.id.tvPayableAmount)
        viewModel.payableAmount.observe(this) { amountView.text = getString(R.string.payu_pay_amount, Utils.formatAmount(it?.toString())) }
        viewModel.resetAmountDetails(false, false)
        // The pay control pays with the selected option, as a bank option of the EMI list does.
        amountView.setOnClickListener {
            val option = viewModel.selectedPaymentOption ?: return@setOnClickListener
            SdkUiInitializer.apiLayer?.updatePaymentState(Utils.getPaymentModel(option, PaymentFlowState()), ViewUtils.getToolbar(applicationContext, option.additionalCharge))
        }
        viewModel.fragmentEvent.observe(this) { event -> event.contentIfNotHandled?.let { show(it.first, it.second) } }
        viewModel.optionListEvent.observe(this) { event ->
            event.contentIfNotHandled?.let { (list, type) ->
                show(NetBankingFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("allBanksList", list)
                        putSerializable("paymentType", type)
                    }
                }, type.name)
            }
        }
        viewModel.skuBottomSheetEvent.observe(this) {
            if (it && supportFragmentManager.findFragmentByTag(SKU_SHEET_TAG) == null) {
                PayuBottomSheetDialogFragment().apply { arguments = Bundle().apply { putInt("layoutId", R.layout.payu_sku_bottom_sheet) } }
                    .show(supportFragmentManager, SKU_SHEET_TAG)
            }
        }
        viewModel.bottomSheetFragment.observe(this) {
            (it as? StatusBottomSheetFragment)?.apply { t = viewModel }?.show(supportFragmentManager, STATUS_SHEET_TAG)
        }
        val first = if (intent.getSerializableExtra("paymentType") == PaymentType.CARD) CardDetailsFragment() else NetBankingFragment()
        show(first.apply { arguments = intent.extras }, LIST_TAG)
    }

    /** Back goes to the api layer through the screen's back-press role. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        androidx.webkit.internal.i(FragmentModel(screen)).onBackPressed()
    }

    private fun show(fragment: Fragment, tag: String) {
        screen = fragment
        supportFragmentManager.beginTransaction().replace(R.id.checkoutContainer, fragment, tag).commit()
    }

    override fun getInflatedView(view: View, sheet: PayuBottomSheetDialogFragment) {
    }

    override fun handleBottomSheetClose() {
        viewModel.openSkuBottomSheet(false)
    }

    companion object {
        const val LIST_TAG = "PaymentOptionList"
        const val SKU_SHEET_TAG = "SkuSheet"
        const val STATUS_SHEET_TAG = "StatusSheet"
    }
}
