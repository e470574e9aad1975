/*
 * Builds the input screen of one payment option from its "paymentModel" argument. onCreate reads
 * the model; onViewCreated binds the views, gives the model to a fragment-scoped PaymentViewModel
 * and gets the activity-scoped CheckoutViewModel. Each edit goes to onInputChanged, and submitting
 * passes the view model's payment, when there is one, to the shared model's pay. Thirty live data
 * from both models are routed by position to CheckoutUpdateObserver. The option's logo is fetched
 * from the asset provider by its bank code.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.platforminfo.DelegatingCallback
import com.payu.assetprovider.AssetManager
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentState
import com.payu.checkoutpro.layers.BitmapDispatcher
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.CheckoutViewModel

/**
 * The screen that takes the input of one payment option (its "paymentModel" argument): a VPA or a
 * phone number, checked as it is typed.
 */
class CheckoutFragment : Fragment() {
    /**
     * Read in onCreate, so it is already set when onViewCreated and refreshPaymentView use it;
     * null if the argument is missing.
     */
    var paymentModel: PaymentModel? = null
    var paymentViewModel: PaymentViewModel? = null
    var checkoutViewModel: CheckoutViewModel? = null

    var inputField: EditText? = null
    var inputErrorView: View? = null
    var progressView: View? = null
    var titleView: TextView? = null
    var messageView: TextView? = null
    var infoContainer: View? = null
    var infoText: TextView? = null
    var offersRecyclerView: RecyclerView? = null
    var offerLayout: View? = null
    var offerTitleView: TextView? = null
    var offerDescriptionView: TextView? = null
    var skuOfferView: View? = null
    var noticeView: TextView? = null
    var bottomView: View? = null
    var tpvInfoView: View? = null
    var tpvTitleView: TextView? = null
    var tpvOptionsView: RecyclerView? = null
    var vaultPhoneView: View? = null
    var footerView: TextView? = null
    var loaderView: View? = null
    var logoView: ImageView? = null
    var submitButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parcelable argument; without it the title and logo are left empty and the hint falls
        // back to the phone number one.
        paymentModel = arguments?.getParcelable("paymentModel")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputField = view.findViewById(R.id.etInput)
        inputErrorView = view.findViewById(R.id.tvInputError)
        progressView = view.findViewById(R.id.pbProgress)
        titleView = view.findViewById(R.id.tvTitle)
        messageView = view.findViewById(R.id.tvMessage)
        infoContainer = view.findViewById(R.id.llInfo)
        infoText = view.findViewById(R.id.tvInfo)
        offersRecyclerView = view.findViewById(R.id.rvOffers)
        offerLayout = view.findViewById(R.id.llOffer)
        offerTitleView = view.findViewById(R.id.tvOfferTitle)
        offerDescriptionView = view.findViewById(R.id.tvOfferDescription)
        skuOfferView = view.findViewById(R.id.tvSkuOffer)
        noticeView = view.findViewById(R.id.tvNotice)
        bottomView = view.findViewById(R.id.llBottom)
        tpvInfoView = view.findViewById(R.id.llTpvInfo)
        tpvTitleView = view.findViewById(R.id.tvTpvTitle)
        tpvOptionsView = view.findViewById(R.id.rvTpvOptions)
        footerView = view.findViewById(R.id.tvFooter)
        loaderView = view.findViewById(R.id.pbLoader)
        logoView = view.findViewById(R.id.ivLogo)
        submitButton = view.findViewById(R.id.btnSubmit)
        // Offers scroll sideways.
        offersRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // Set before the first onInputChanged call below, so the view model knows the option when
        // it checks input.
        viewModel.paymentModel = paymentModel
        paymentViewModel = viewModel
        val sharedViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
        checkoutViewModel = sharedViewModel
        // Must come after checkoutViewModel is assigned, because updateVaultPhone reads it.
        refreshPaymentView()
        inputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Passes the whole text after each edit, not just the change.
            override fun afterTextChanged(s: Editable?) = viewModel.onInputChanged(s.toString())
        })
        // A TextWatcher does not fire for the starting text, so this call sets up the view model's
        // state for an empty field before any typing.
        viewModel.onInputChanged("")
        // In the VPA eligibility state the field asks for a UPI ID; in every other state it asks
        // for a phone number.
        inputField?.setHint(if (paymentModel?.paymentFlowState?.paymentState == PaymentState.VPAEligibility) R.string.payu_upi_id_hint else R.string.payu_or_phone_number)
        // Submit (or the keyboard's action) pays with the option when the input is valid.
        val submit = { viewModel.submit()?.let { sharedViewModel.pay(it) } }
        submitButton?.setOnClickListener { submit() }
        // Returns true for every action id, so each keyboard action is used up here and runs
        // submit.
        inputField?.setOnEditorActionListener { _, _, _ -> submit(); true }

        // CheckoutUpdateObserver's mode n handles the events of the live data registered with n.
        val owner = viewLifecycleOwner
        // The position in this list is the mode, so inserting or reordering an entry shifts every
        // later mode. For example, submitEnabled is mode 29 and offerChangeEvent is mode 17.
        listOf(
            viewModel.hideKeyboard, viewModel.showInputError, viewModel.showProgress, viewModel.title,
            viewModel.inputText, viewModel.inputMaxLength, viewModel.showMessage, viewModel.message,
            viewModel.messageColor, viewModel.infoMessage, viewModel.shakeInputError, viewModel.showOffers,
            viewModel.cursorPosition, viewModel.showOfferDetails, viewModel.notice, viewModel.showBottomView,
            viewModel.paymentOptionError, sharedViewModel.offerChangeEvent, sharedViewModel.validOfferAmount,
            sharedViewModel.offerFailureEvent, viewModel.fieldText, sharedViewModel.tpvAccountEvent,
            sharedViewModel.paymentOptionLiveData, sharedViewModel.userLoggedInEvent, viewModel.footer,
            viewModel.showLoader, viewModel.logo, viewModel.inputType, viewModel.reselectOption, viewModel.submitEnabled
        ).forEachIndexed { mode, liveData -> liveData.observe(owner, CheckoutUpdateObserver(this, mode)) }
        // The offer in force shows when the screen opens (the event holds the start's offer) and when it changes.
        sharedViewModel.offerChangeEvent.observe(owner) { viewModel.showOfferDetails.value = Utils.isOfferSelected }
        // The option's logo, from the asset provider, goes to the view model's logo (DelegatingCallback's default kind).
        (paymentModel?.paymentOption?.otherParams as? HashMap<*, *>)?.let { Utils.getBankCodeFromMap(it) }?.let {
            // Runs only when otherParams is a HashMap that yields a bank code. The indexing form
            // calls AssetManager's get with the key and the dispatcher.
            AssetManager.getInstance(view.context)[it, BitmapDispatcher(DelegatingCallback(viewModel, 0), 1)]
        }
    }

    /** Shows the option being paid and its logged-in phone number. */
    fun refreshPaymentView() {
        // The option's bank name is the screen's title.
        titleView?.text = paymentModel?.paymentOption?.bankName
        updateVaultPhone()
    }

    /**
     * Copies vaultPhoneText's value at the moment of the call and does not observe it, so it must
     * be called again for a later value to show.
     */
    fun updateVaultPhone() {
        vaultPhoneView?.findViewById<TextView>(R.id.tvVaultPhone)?.text = checkoutViewModel?.vaultPhoneText?.value
    }
}
