package com.payu.ui.view.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.migrations.a
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.layers.CheckoutActionHandler
import com.payu.checkoutpro.layers.OlwMpinResultHandler
import com.payu.checkoutpro.layers.PayUbizApiLayer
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
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.LoginViewModel
import com.payu.ui.viewmodel.CheckoutViewModel

/**
 * The checkout: the amount to pay (the pay control) above one screen at a time. It opens on a
 * payment option list, or for a card on the card details screen, whose arguments are the intent's
 * extras; the screens, lists and sheets that these open come through the shared [CheckoutViewModel].
 * Its start sends the device's details and puts the best of the offers fetched in force, and the user
 * logged in to the vault is the checkout's user;
 * a wallet's MPIN step and the wallet login (from a wallet or the vault phone row) open as sheets.
 */
class CheckoutActivity : FragmentActivity(), BottomSheetListener {
    private lateinit var viewModel: CheckoutViewModel

    /** The screen shown. */
    private var screen: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        SdkUiInitializer.checkoutActivity = java.lang.ref.WeakReference(this)
        viewModel = ViewModelProvider(this).get(CheckoutViewModel::class.java)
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
            (it as? StatusBottomSheetFragment)?.apply { checkoutViewModel = viewModel }?.show(supportFragmentManager, STATUS_SHEET_TAG)
            if (it != null) (supportFragmentManager.findFragmentByTag(VAULT_SHEET_TAG) as? DialogFragment)?.dismiss()
        }
        viewModel.mPinActionEvent.observe(this) { a(6, viewModel, null).invoke() }
        viewModel.openBottomSheetEvent.observe(this) { if (it.first == R.id.globalvault_bottomsheet) sheet(R.layout.payu_mpin_bottom_sheet, VAULT_SHEET_TAG) }
        viewModel.fetchOlwCardsEvent.observe(this) { event -> event.contentIfNotHandled?.let { sheet(R.layout.payu_olw_login_bottom_sheet, LOGIN_SHEET_TAG) } }
        viewModel.loginSettingsEvent.observe(this) { event -> event.contentIfNotHandled?.let { sheet(R.layout.payu_olw_login_bottom_sheet, LOGIN_SHEET_TAG) } }
        viewModel.snackBarEvent.observe(this) { ViewUtils.showSnackBar(it.message, it.icon, this) }
        Utils.getGlobalVaultStoredUserToken(this).let { if (!it.first.isNullOrEmpty()) viewModel.loggedInUserLiveData.value = it.second }
        (SdkUiInitializer.apiLayer as? PayUbizApiLayer)?.let { layer ->
            layer.paymentViewModel = viewModel
            // The best of the offers fetched is the offer in force; without offers none is.
            layer.offerDetails?.let { androidx.datastore.core.g0(4, kotlin.jvm.internal.Ref.ObjectRef<OfferInfo?>(), viewModel).invoke(it) } ?: viewModel.autoApplyOffer(null)
            CheckoutActionHandler(hashMapOf(), layer) {}.invoke(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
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

    private fun sheet(layoutId: Int, tag: String) =
        PayuBottomSheetDialogFragment().apply { arguments = Bundle().apply { putInt("layoutId", layoutId) } }.show(supportFragmentManager, tag)

    /**
     * Wires the MPIN step (its OTP and MPIN, the OTP timer's state, the error) and the wallet login to their sheets;
     * the SKU sheet lists the offers in force that it is opened for, and choosing one applies it and says that it holds.
     */
    override fun getInflatedView(view: View, sheet: PayuBottomSheetDialogFragment) {
        val layer = SdkUiInitializer.apiLayer as? PayUbizApiLayer
        fun field(id: Int) = view.findViewById<TextView>(id).text.toString()
        if (sheet.layoutId == R.layout.payu_mpin_bottom_sheet) {
            val option = viewModel.mPinActionEvent.value?.second ?: return
            viewModel.errorMessage.observe(sheet) { view.findViewById<TextView>(R.id.tvMPinError).text = it }
            viewModel.otpState.observe(sheet) { view.findViewById<TextView>(R.id.tvOtpState).setText(if (it == 0) R.string.payu_otp_sent else R.string.payu_otp_resend) }
            view.findViewById<View>(R.id.btnSetMPin).setOnClickListener { viewModel.setMPin(option, field(R.id.etOtp), field(R.id.etMPin)) }
        } else if (sheet.layoutId == R.layout.payu_olw_login_bottom_sheet && layer != null) {
            val option = viewModel.selectedPaymentOption as? OlwPaymentOption
            val login = LoginViewModel()
            val message = view.findViewById<TextView>(R.id.tvLoginMessage)
            login.timerSeconds.observe(sheet) { message.text = getString(R.string.payu_resend_otp_in, it) }
            login.showTimer.observe(sheet) { if (!it) message.text = "" }
            login.errorMessage.observe(sheet) { message.text = it }
            login.closingMessage.observe(sheet) {
                message.text = login.statusMessage.value + "\n" + it
                Handler(Looper.getMainLooper()).postDelayed({ sheet.dismiss() }, 3000L)
            }
            view.findViewById<View>(R.id.btnSendOtp).setOnClickListener {
                OlwMpinResultHandler("LOGIN", field(R.id.etLoginPhone), "", "", layer, CheckoutActionHandler(login, option ?: OlwPaymentOption(), this, 2))
                    .invoke(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            }
            // The web service checks the OTP typed; its vault token logs the user in, and the wallet chosen goes on.
            view.findViewById<View>(R.id.btnVerifyOtp).setOnClickListener {
                val phone = field(R.id.etLoginPhone)
                OlwMpinResultHandler("VERIFY_OTP", phone, field(R.id.etLoginOtp), "", layer) { answer ->
                    val token = (answer as? OlwAPIResponse)?.token
                    if (token == null) {
                        message.text = (answer as? OlwAPIResponse)?.responseMessage ?: getString(R.string.payu_please_try_again)
                    } else {
                        login.countDownTimer?.cancel()
                        Utils.storeGlobalVaultUserToken(this, token, phone)
                        viewModel.loggedInUserLiveData.value = phone
                        viewModel.userLoggedInEvent.value = true
                        sheet.dismiss()
                        option?.let { (screen as? NetBankingFragment)?.itemSelected(it, false, false) }
                    }
                }.invoke(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            }
        } else if (sheet.layoutId == R.layout.payu_sku_bottom_sheet) {
            InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offer ->
                (view as ViewGroup).addView(TextView(this).apply {
                    text = listOfNotNull(offer.title, offer.description).joinToString("\n")
                    setPadding(24, 24, 24, 24)
                    setOnClickListener {
                        viewModel.autoApplyOffer(offer)
                        viewModel.skuOfferEvent.value = Event(true)
                        sheet.dismiss()
                    }
                })
            }
        }
    }

    override fun handleBottomSheetClose() {
        viewModel.openSkuBottomSheet(false)
    }

    companion object {
        const val LIST_TAG = "PaymentOptionList"
        const val SKU_SHEET_TAG = "SkuSheet"
        const val STATUS_SHEET_TAG = "StatusSheet"
        const val VAULT_SHEET_TAG = "VaultSheet"
        const val LOGIN_SHEET_TAG = "LoginSheet"
    }
}
