/*
 * Builds the card details screen and ties its views to a fragment-scoped CardViewModel and
 * PaymentOptionViewModel, plus the activity-scoped CheckoutViewModel. onViewCreated binds the
 * views, loads the option and the card kinds from the arguments into the view models, and wires
 * typing, focus and Pay Now to the CardViewModel. Each edit sends all four card fields to
 * onCardDetailsChanged. Thirty live data are routed by position to FragmentUpdateObserver, and a
 * few are observed directly. As the bottom sheet listener, getInflatedView fills the EMI plans
 * list, whose selection goes back to selectTenure.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.CardType
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.CardViewModel
import com.payu.base.models.PaymentModel
import com.payu.ui.viewmodel.PaymentOptionViewModel
import com.payu.ui.viewmodel.CheckoutViewModel

/**
 * The card details screen of a payment option (its "paymentModel" argument; the merchant's card
 * kinds are its "allBanksList"): the card and VPA fields, the EMI plan chosen in a bottom sheet,
 * tooltips, a mask over the form, and offers.
 */
class CardDetailsFragment : Fragment(), RoundedCornerBottomSheet.OnBottomSheetListener {
    /**
     * Both view models are null until onViewCreated runs; getInflatedView returns early while
     * cardViewModel is still null.
     */
    var cardViewModel: CardViewModel? = null
    var paymentOptionViewModel: PaymentOptionViewModel? = null

    var firstInputLayout: View? = null
    var firstInputErrorView: View? = null
    var secondInputLayout: View? = null
    var secondInputErrorView: View? = null
    var installmentLayout: View? = null
    var payNowButton: Button? = null
    var cardDetailEditText: EditText? = null
    var expiryEditText: EditText? = null
    var cvvEditText: EditText? = null
    var nameEditText: EditText? = null
    var vpaTextView: TextView? = null
    /**
     * lateinit, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vpaEditText: EditText
    var viewTreeListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var observedLayout: View? = null
    var maskView: View? = null
    var touchView: View? = null
    var textToolTipAnchor: View? = null
    var imageToolTipAnchor: View? = null
    var savingAmount: Double? = null
    var cardHintTextView: TextView? = null
    var bottomSheet: RoundedCornerBottomSheet? = null
    var installmentTextView: TextView? = null
    var installmentLabelTextView: TextView? = null
    var emiTenuresAdapter: EmiTenuresAdapter? = null
    var tenurePlanInfoTextView: TextView? = null
    var emiPairFirst: Double? = null
    var emiPairSecond: Double? = null
    var infoView: View? = null
    /**
     * The saving text (tvSaving); FadeOutAnimationListener sets it to GONE and clears isFadingOut
     * when a fade-out ends, which allows the next fade-out to start.
     */
    var fadingView: View? = null
    /**
     * Fade length in milliseconds.
     */
    val fadeDuration = 300L
    var isFadingOut = false
    var inputBackgroundView: View? = null
    var offerLayout: View? = null
    var offerTitleTextView: TextView? = null
    var offerDescriptionTextView: TextView? = null
    var skuOfferView: View? = null

    /**
     * Inflated without attaching, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_card_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstInputLayout = view.findViewById(R.id.llCardNumber)
        firstInputErrorView = view.findViewById(R.id.tvCardNumberError)
        secondInputLayout = view.findViewById(R.id.llExpiry)
        secondInputErrorView = view.findViewById(R.id.tvExpiryError)
        installmentLayout = view.findViewById(R.id.llInstallment)
        payNowButton = view.findViewById(R.id.btnPayNow)
        cardDetailEditText = view.findViewById(R.id.etCardNumber)
        expiryEditText = view.findViewById(R.id.etExpiry)
        cvvEditText = view.findViewById(R.id.etCvv)
        nameEditText = view.findViewById(R.id.etNameOnCard)
        vpaTextView = view.findViewById(R.id.tvVpa)
        vpaEditText = view.findViewById(R.id.etVpa)
        observedLayout = view.findViewById(R.id.llForm)
        maskView = view.findViewById(R.id.vMask)
        // The same view as maskView (both vMask).
        touchView = view.findViewById(R.id.vMask)
        textToolTipAnchor = view.findViewById(R.id.ivCvvInfo)
        imageToolTipAnchor = view.findViewById(R.id.ivCardInfo)
        cardHintTextView = view.findViewById(R.id.tvCardHint)
        installmentTextView = view.findViewById(R.id.tvInstallment)
        installmentLabelTextView = view.findViewById(R.id.tvInstallmentLabel)
        tenurePlanInfoTextView = view.findViewById(R.id.tvTenurePlanInfo)
        infoView = view.findViewById(R.id.tvInfo)
        fadingView = view.findViewById(R.id.tvSaving)
        // The expiry field's view, used as the input background.
        inputBackgroundView = view.findViewById(R.id.etExpiry)
        offerLayout = view.findViewById(R.id.llOffer)
        offerTitleTextView = view.findViewById(R.id.tvOfferTitle)
        offerDescriptionTextView = view.findViewById(R.id.tvOfferDescription)
        skuOfferView = view.findViewById(R.id.tvSkuOffer)

        // ViewModelProvider(this) scopes the model to this fragment, so it outlives a view
        // rebuild; emiTenures and cardKinds are reassigned on each onViewCreated.
        val viewModel = ViewModelProvider(this).get(CardViewModel::class.java)
        cardViewModel = viewModel
        val optionViewModel = ViewModelProvider(this).get(PaymentOptionViewModel::class.java)
        // Null when the "paymentModel" argument is missing; the plans list is then empty and Pay
        // Now builds its card on a null option.
        optionViewModel.paymentOption = arguments?.getParcelable<PaymentModel>("paymentModel")?.paymentOption
        paymentOptionViewModel = optionViewModel
        // The screen's card is the checkout's selected option, which the pay control pays with.
        val sharedViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
        sharedViewModel.selectedPaymentOption = optionViewModel.paymentOption
        viewModel.emiTenures = optionViewModel.paymentOption?.optionList.orEmpty()
        // kind() matches a card type to one of these by bank code; if the list is empty,
        // cardCategory stays null.
        viewModel.cardKinds = arguments?.getParcelableArrayList<PaymentOption>("allBanksList").orEmpty()
        installmentLayout?.setOnClickListener { viewModel.openEmiTenures() }

        // What the fields hold is checked as it is typed; Pay Now pays with the card as typed.
        val fields = listOf(cardDetailEditText, expiryEditText, cvvEditText, nameEditText)
        // Reads all four fields on every call, so the view model always checks the whole form, not
        // only the field that changed.
        val check = { viewModel.onCardDetailsChanged(fields[0]?.text.toString(), fields[1]?.text.toString(), fields[2]?.text.toString(), fields[3]?.text.toString()) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = check()
        }
        // One shared watcher, so an edit in any field runs the same full check.
        fields.forEach { it?.addTextChangedListener(watcher) }
        cardDetailEditText?.setOnFocusChangeListener { _, hasFocus -> viewModel.onFocusChanged(true, hasFocus) }
        // Expiry and CVV form one row. The row's focus is read from both fields instead of the
        // callback's own flag, and errors for expiry and CVV are checked only when neither field
        // has focus.
        val expiryRowFocus = View.OnFocusChangeListener { _, _ -> viewModel.onFocusChanged(false, expiryEditText?.hasFocus() == true || cvvEditText?.hasFocus() == true) }
        expiryEditText?.onFocusChangeListener = expiryRowFocus
        cvvEditText?.onFocusChangeListener = expiryRowFocus
        payNowButton?.setOnClickListener {
            // The card is built at click time from the last checked values. When apiLayer is null,
            // the safe call skips the update and nothing happens.
            SdkUiInitializer.apiLayer?.updatePaymentState(PaymentModel(viewModel.cardOption(optionViewModel.paymentOption), PaymentFlowState()), null)
        }

        // FragmentUpdateObserver's kind n handles the events of the live data registered with n.
        val owner = viewLifecycleOwner
        // The position in this list is the kind, so inserting or reordering an entry shifts every
        // later kind. For example, offersVisible is kind 29 and cardTypeEvent is kind 20.
        listOf(
            viewModel.firstInputHighlight, viewModel.secondInputHighlight, viewModel.payEnabled, viewModel.clearCardDetails,
            viewModel.vpaTextColor, viewModel.maskVisible, viewModel.textToolTip, viewModel.savingAmount,
            viewModel.imageToolTip, viewModel.cardHint, viewModel.emiTenureSheet, viewModel.closeEmiTenureSheet,
            viewModel.installmentText, viewModel.resetTenure, viewModel.tenurePlanInfoVisible, viewModel.tenurePlanInfo,
            viewModel.emiAmounts, viewModel.installmentHighlight, viewModel.hideKeyboard, viewModel.cardCategory,
            viewModel.cardTypeEvent, viewModel.infoVisible, viewModel.fadeVisible, viewModel.progress,
            viewModel.loaderEvent, viewModel.inputBackground, viewModel.vpaDone, viewModel.vpaMaxLength,
            viewModel.vpaFocus, viewModel.offersVisible
        ).forEachIndexed { kind, liveData -> liveData.observe(owner, FragmentUpdateObserver(this, kind)) }
        // The offer in force shows when the screen opens (the event holds the start's offer) and when it changes.
        sharedViewModel.offerChangeEvent.observe(owner) { viewModel.offersVisible.value = Utils.isOfferSelected }
        // Each error view is shown only while its flag is true. onFocusChanged sets these flags
        // when a row loses focus.
        viewModel.cardNumberError.observe(owner) { firstInputErrorView?.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.expiryError.observe(owner) { secondInputErrorView?.visibility = if (it) View.VISIBLE else View.GONE }
        // The card type's icon at the end of the card number.
        viewModel.cardTypeEvent.observe(owner) {
            // For example, a number starting with "4" gives VISA and the Visa icon. With no type
            // the result is 0, which removes the end drawable.
            val icon = when (it) {
                CardType.VISA -> R.drawable.payu_visa
                CardType.MASTERCARD -> R.drawable.payu_master_card
                CardType.RUPAY -> R.drawable.payu_rupay
                CardType.AMEX -> R.drawable.payu_amex
                null -> 0
            }
            cardDetailEditText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }
        // Runs once before any typing, so the card type and payEnabled match the fields' text at
        // start. With empty fields Pay Now starts disabled.
        check()
    }

    /** The EMI plans sheet lists the option's plans; choosing one selects it. */
    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        // The sheet can only be filled once onViewCreated has made the view model.
        val viewModel = cardViewModel ?: return
        val tenures = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
        tenures.layoutManager = LinearLayoutManager(context)
        // Choosing a plan calls selectTenure, which sets closeEmiTenureSheet to close this sheet.
        emiTenuresAdapter = EmiTenuresAdapter(viewModel.emiTenures) { viewModel.selectTenure(it) }
        tenures.adapter = emiTenuresAdapter
    }

    /**
     * Closing, attaching and detaching the sheet need no action on this screen.
     */
    override fun handleBottomSheetClose() {
    }

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }
}
