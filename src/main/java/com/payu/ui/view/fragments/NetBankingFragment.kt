/*
 * Shows a vertical list of bank, wallet and EMI payment options and answers the list adapter's
 * callbacks for selection, offers, search and login. onCreate copies the fragment arguments into
 * fields. onViewCreated builds the NetBankingAdapter and obtains two view models: a
 * CheckoutViewModel shared with the activity and an OptionViewModel owned by this fragment. It
 * then subscribes to their LiveData, and most of those subscriptions just rebind the list.
 * Selection callbacks work out the amount shown to the user and route each choice by payment type
 * to another screen, a bottom sheet or a plain selection. The adapter must exist before
 * addLoginSection or any observer runs, because both call it through the lateinit field.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.runtime.scheduling.c
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.olamoney.callbacks.OlaMoneyCallback
import com.payu.olamoney.utils.PayUOlaMoneyParams
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.MandateBottomSheetListener
import com.payu.ui.view.fragments.olw.OlwLoaderState
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OptionViewModel
import com.payu.ui.viewmodel.OptionViewModelFactory
import com.payu.ui.viewmodel.CheckoutViewModel
import org.json.JSONObject
import java.lang.ref.WeakReference

class NetBankingFragment : Fragment(), OnBankAdapterListener, OnOfferDetailsListener,
    OfferApplyListener, OnNetBankingAdapterListener {

    /**
     * Serves as the label on every analytics event and as the fragment-manager tag for the mandate
     * bottom sheet. The hideBottomSheetEvent observer looks the sheet up by this same tag.
     */
    private val tag = NetBankingFragment::class.java.simpleName
    val logTag get() = tag
    /**
     * Read from the arguments. In the shown code it is used only for the count in the onCreate
     * log.
     */
    private var savedBanksList: ArrayList<PaymentOption>? = null
    /**
     * Passed to OptionViewModel only when there are no offers. addNewCard also searches it for the
     * UPI collect option and the UPI/TEZOMNI availability checks.
     */
    private var allBanksList: ArrayList<PaymentOption>? = null
    /**
     * A non-null, non-empty list switches OptionViewModel into offer mode: it then receives this
     * list and isSkuOffer, and none of the bank arguments.
     */
    var offersList: ArrayList<PaymentOption>? = null
    var paymentType: PaymentType? = null
    var paymentState: PaymentState? = null
    /**
     * Defaults to 0.0 when the argument is missing. Here it only appears in the onCreate log.
     */
    var additionalCharge: Double = 0.0
    private var isSkuOffer: Boolean = false
    /**
     * Gates every change to the login section. When false, addLoginSection returns at once and the
     * timer observer is never registered.
     */
    private var showLoginView: Boolean = false
    /**
     * This fragment's own record of the sections it has added to the adapter. It is used to find
     * an existing LoginSection so that only one is ever shown.
     */
    val sections = ArrayList<AdapterViewSections>()

    /**
     * Activity-scoped, so selection, amounts and offer state set here are seen by the checkout
     * screens and the other fragments.
     */
    var viewModel: CheckoutViewModel? = null
    /**
     * Scoped to this fragment. It keeps the top/bottom selection flags and the chosen option
     * between callbacks.
     */
    var optionViewModel: OptionViewModel? = null
    /**
     * Cleared in onDestroyView so that the fragment does not keep the view tree alive after its
     * view is destroyed.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only in onViewCreated. Any adapter or observer callback that reaches it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var netBankingAdapter: NetBankingAdapter
    /**
     * Set by validateOffer and released in onDestroy. A new validateOffer call replaces it.
     */
    var offerResultListener: ValidateOfferResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AnalyticsUtils.logLifecycleEvent(context, tag, "onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list or enum key leaves that field null; a missing double or boolean reads as
        // 0.0 or false. The `as?` casts give null instead of throwing when a stored value has
        // another type.
        arguments?.let { args ->
            savedBanksList = args.getParcelableArrayList("savedBanksList")
            allBanksList = args.getParcelableArrayList("allBanksList")
            offersList = args.getParcelableArrayList("offersList")
            paymentType = args.get("paymentType") as? PaymentType
            paymentState = args.get("paymentState") as? PaymentState
            additionalCharge = args.getDouble("additionalCharge")
            isSkuOffer = args.getBoolean("isSkuOffer")
            showLoginView = args.getBoolean("showLoginView")
        }
        // Logging only; the counts print as null when a list argument is absent.
        context?.let {
            val logMsg = "paymentType=$paymentType paymentState=$paymentState " +
                "savedBanksCount=${savedBanksList?.size} allBanksCount=${allBanksList?.size} " +
                "offersCount=${offersList?.size} isSkuOffer=$isSkuOffer additionalCharge=$additionalCharge"
            AnalyticsUtils.logLifecycleEvent(it, tag, "onCreate", logMsg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let {
            AnalyticsUtils.logLifecycleEvent(it, tag, "onCreateView")
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_net_banking, container, false)
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            AnalyticsUtils.logLifecycleEvent(it, tag, "onStart")
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            AnalyticsUtils.logLifecycleEvent(it, tag, "onResume")
        }
    }

    override fun onPause() {
        context?.let {
            AnalyticsUtils.logLifecycleEvent(it, tag, "onPause")
        }
        super.onPause()
    }

    override fun onStop() {
        context?.let {
            AnalyticsUtils.logLifecycleEvent(it, tag, "onStop")
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // requireContext throws if the fragment is detached, but onDestroyView runs before
        // onDetach.
        AnalyticsUtils.logLifecycleEvent(requireContext(), tag, "onDestroyView")
        recyclerView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        context?.let {
            AnalyticsUtils.logLifecycleEvent(it, tag, "onDestroy")
        }
        offerResultListener = null
        super.onDestroy()
    }

    override fun onDetach() {
        AnalyticsUtils.logLifecycleEvent(requireContext(), tag, "onDetach")
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsUtils.logLifecycleEvent(requireContext(), tag, "onViewCreated")

        recyclerView = view.findViewById(R.id.nbRecyclerView)
        // A LinearLayoutManager with default settings lays the rows out vertically.
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())

        // This fragment is passed as every listener the adapter takes, so each row action comes
        // back to one of the overrides below.
        val adapter = NetBankingAdapter(paymentState, this, this, this)
        netBankingAdapter = adapter
        recyclerView?.adapter = adapter

        // Must follow the adapter assignment, since addLoginSection removes and adds adapter
        // sections.
        addLoginSection()

        // Using the activity as the store gives the same CheckoutViewModel instance that the
        // activity and sibling fragments see.
        viewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
            ?: throw Exception("Invalid Activity")

        // Exactly one argument set is chosen. A non-null, non-empty offersList sends only the
        // offers and isSkuOffer. Otherwise the state, the type and allBanksList are each added
        // only when non-null. For example, an empty offersList takes the else branch.
        val viewModelArguments = HashMap<String, Any>()
        val localOffersList = offersList
        if (localOffersList != null && localOffersList.isNotEmpty()) {
            viewModelArguments["offersList"] = localOffersList
            viewModelArguments["isSkuOffer"] = isSkuOffer
        } else {
            paymentState?.let { viewModelArguments["paymentState"] = it }
            paymentType?.let { viewModelArguments["paymentType"] = it }
            allBanksList?.let { viewModelArguments["allBanksList"] = it }
        }

        // The factory's arguments are used only when this fragment's store has no OptionViewModel
        // yet; an existing instance is returned unchanged.
        val optionViewModelFactory = OptionViewModelFactory(requireActivity().application, viewModelArguments)

        optionViewModel = ViewModelProvider(this, optionViewModelFactory).get(OptionViewModel::class.java)

        // Labels the screen level for the shared view model. For example, paymentType NB outside
        // L3 gives "L2 NB", and a null paymentType gives "L2 null".
        if (optionViewModel?.isL3View == true) {
            viewModel?.screenLevel?.value = "L3 ${paymentType?.name}"
        } else {
            viewModel?.screenLevel?.value = "L2 ${paymentType?.name}"
        }

        // Every observer is tied to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and registered again on the next onViewCreated. Most of them just rebind the
        // whole list.
        optionViewModel?.offerUpdated?.observe(viewLifecycleOwner) { netBankingAdapter.setOfferUpdated(it) }
        optionViewModel?.snackBarMessage?.observe(viewLifecycleOwner) { showSnackBar(it, null, null) }
        optionViewModel?.upiLoginEvent?.observe(viewLifecycleOwner) { addNewCard() }
        optionViewModel?.pendingVerificationHeader?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.loaderData?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.appInvokeEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        // Only the row at the emitted index is rebound, not the whole list.
        optionViewModel?.selectedBankIndex?.observe(viewLifecycleOwner) { netBankingAdapter.notifyItemChanged(it) }
        optionViewModel?.refreshRecyclerEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.forcePaymentBannerVisibility?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.olwPaymentEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.siMandateEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.otmDetailsEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        // The emitted option goes to fetchCf, which returns without action when it is null.
        optionViewModel?.proceedToCfEvent?.observe(viewLifecycleOwner) { fetchCf(it) }
        optionViewModel?.clearSelectionEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }

        viewModel?.chromeTabLoginEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        viewModel?.bottomSheetExpansionState?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.bottomSheetExpansionState?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.offerChangeEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.skuOfferEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.fetchCfEvent?.observe(viewLifecycleOwner) { fetchCf(it) }
        optionViewModel?.emiOptionEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.removeOfferEvent?.observe(viewLifecycleOwner) { removeOffer() }
        optionViewModel?.removeOffersEvent?.observe(viewLifecycleOwner) { removeOffers() }
        viewModel?.scanPayMandateEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        viewModel?.scanPayEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        viewModel?.validOfferAmount?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        viewModel?.userSelectedOfferRemoved?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        optionViewModel?.userSelectedOfferUpdate?.observe(viewLifecycleOwner) { updateSelectedOfferForUserSelected() }
        // Turns the shared close request into hideBottomSheet, which posts hideBottomSheetEvent to
        // dismiss the mandate sheet.
        viewModel?.closeBottomSheetEvent?.observe(viewLifecycleOwner) { hideBottomSheet() }
        viewModel?.offerChangeEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        viewModel?.skuOfferEvent?.observe(viewLifecycleOwner) { netBankingAdapter.notifyDataSetChanged() }
        // UiEventObserver's case n handles the events of the live data registered with n.
        optionViewModel?.offerChangeEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 0))
        viewModel?.validOfferAmount?.observe(viewLifecycleOwner, UiEventObserver(this, 1))
        viewModel?.userSelectedOfferRemoved?.observe(viewLifecycleOwner, UiEventObserver(this, 2))
        optionViewModel?.allBanksText?.observe(viewLifecycleOwner, UiEventObserver(this, 3))
        viewModel?.offerFailureEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 4))
        optionViewModel?.loaderData?.observe(viewLifecycleOwner, UiEventObserver(this, 5))
        optionViewModel?.loaderEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 6))
        optionViewModel?.emiOptionEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 7))
        viewModel?.tpvAccountEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 8))
        viewModel?.userLoggedInEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 9))
        optionViewModel?.bankErrorEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 10))
        viewModel?.paymentOptionLiveData?.observe(viewLifecycleOwner, UiEventObserver(this, 11))
        optionViewModel?.clearSelectionEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 12))
        viewModel?.offerChangeEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 13))
        optionViewModel?.allBanksIcon?.observe(viewLifecycleOwner, UiEventObserver(this, 14))
        viewModel?.skuOfferEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 15))
        optionViewModel?.upiCollectEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 16))
        optionViewModel?.showTezOmni?.observe(viewLifecycleOwner, UiEventObserver(this, 17))
        optionViewModel?.showOfferInUpiCollect?.observe(viewLifecycleOwner, UiEventObserver(this, 18))
        viewModel?.mcpEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 19))
        optionViewModel?.resetBankSelection?.observe(viewLifecycleOwner, UiEventObserver(this, 20))
        optionViewModel?.bankListData?.observe(viewLifecycleOwner, UiEventObserver(this, 21))
        optionViewModel?.offersListData?.observe(viewLifecycleOwner, UiEventObserver(this, 22))
        optionViewModel?.skuOffersListData?.observe(viewLifecycleOwner, UiEventObserver(this, 23))
        viewModel?.loginTimerText?.observe(viewLifecycleOwner, UiEventObserver(this, 24))
        optionViewModel?.hideSearchView?.observe(viewLifecycleOwner, UiEventObserver(this, 25))
        optionViewModel?.searchHeaderHidden?.observe(viewLifecycleOwner, UiEventObserver(this, 26))
        optionViewModel?.summaryText?.observe(viewLifecycleOwner, UiEventObserver(this, 27))
        optionViewModel?.otmDetailsEvent?.observe(viewLifecycleOwner, UiEventObserver(this, 28))
        optionViewModel?.offersAvailable?.observe(viewLifecycleOwner, UiEventObserver(this, 29))
        // The change-offer view is the list's offer section.
        viewModel?.changeOfferViewVisible?.observe(viewLifecycleOwner, UiEventObserver(this, 30))
        // Finds the sheet that itemSelected showed under this fragment's tag and dismisses it; a
        // false value, or no sheet present, does nothing.
        viewModel?.hideBottomSheetEvent?.observe(viewLifecycleOwner) {
            if (it) (childFragmentManager.findFragmentByTag(tag) as? RoundedCornerBottomSheet)?.dismiss()
        }
        // The adapter reports whether a search matched any bank, and the inverse is stored. For
        // example, no match gives true.
        netBankingAdapter.onSearchResult = { found -> optionViewModel?.emptyListLiveData?.value = !found }
        // A search that matches no bank says so in place of the "All banks" header.
        optionViewModel?.emptyListLiveData?.observe(viewLifecycleOwner) {
            // Runs only for net banking with a non-empty global option list. true shows the
            // no-match text, false restores the all-banks text.
            if (paymentType == PaymentType.NB && !Utils.paymentOptionList.isNullOrEmpty()) netBankingAdapter.setAllBanksText(getString(if (it) R.string.payu_no_bank_matches else R.string.payu_all_banks))
        }
        // While the login view is enabled, every change to the timer text rebuilds the login
        // section.
        if (showLoginView) {
            viewModel?.loginTimerText?.observe(viewLifecycleOwner) { addLoginSection() }
            // Restore login text if the view model already has a timer string stored
            val existingTimer = viewModel?.loginTimerText?.value
            if (!existingTimer.isNullOrEmpty()) {
                val existingLogin = sections.firstOrNull { it is AdapterViewSections.LoginSection }
                val latestPhone = viewModel?.getPhoneNumber()
                if (existingLogin != null) {
                    (existingLogin as? AdapterViewSections.LoginSection)?.apply {
                        timerString = existingTimer
                        phoneNumber = latestPhone
                    }
                    // -1 means the adapter does not hold this section; nothing is then updated or
                    // rebound.
                    val index = netBankingAdapter.findIndexOfSection(existingLogin)
                    if (index != -1) {
                        AnalyticsUtils.logEventNameForKibana(
                            requireContext(),
                            "$tag updateSection LoginSection restore",
                            "phone=$latestPhone timer=$existingTimer index=$index"
                        )
                        netBankingAdapter.updateSection(index, existingLogin)
                        // The "NO_ANIM" payload makes this a partial rebind of that row instead of
                        // a full change.
                        netBankingAdapter.notifyItemChanged(index, "NO_ANIM")
                    }
                } else {
                    // With no LoginSection yet, one is built from the stored timer and the current
                    // phone number and recorded in both places.
                    val section = AdapterViewSections.LoginSection(
                        phoneNumber = latestPhone,
                        timerString = existingTimer,
                    )
                    sections.add(section)
                    AnalyticsUtils.logEventNameForKibana(
                        requireContext(),
                        "$tag addSection LoginSection restore",
                        "phone=$latestPhone timer=$existingTimer"
                    )
                    netBankingAdapter.addSection(section)
                }
            }
        }
    }

    /**
     * Opens the UPI checkout built from the UPI collect option in allBanksList, instead of acting
     * on a bank row.
     */
    override fun addNewCard() {
        val ctx = context
        if (ctx != null) {
            AnalyticsUtils.logEventNameForKibana(
                ctx,
                "$tag addNewCard",
                "paymentType=$paymentType allBanksCount=${allBanksList?.size}"
            )
        }
        val upiOption = Utils.getUpiCollectPaymentOption(allBanksList)
        // With no UPI collect option, the user gets a "try another payment" snackbar and nothing
        // opens.
        if (upiOption == null || upiOption !is UPIOption) {
            val paymentNotPossibleMsg = context?.getString(R.string.payu_please_try_another_payment)
            ViewUtils.showSnackBar(
                paymentNotPossibleMsg,
                R.drawable.payu_upi,
                requireActivity()
            )
            return
        }
        val paymentFlowState = PaymentFlowState()
        // When allBanksList is null, no screen opens, yet the click event below is still logged.
        allBanksList?.let {
            val isUpiPaymentOptionAvailable = Utils.isPaymentOptionAvailable(
                it, "UPI"
            )
            val isTezOmniPaymentOptionAvailable = Utils.isPaymentOptionAvailable(
                it, "TEZOMNI"
            )
            // The eligibility check depends on what is offered: UPI and TEZOMNI together give
            // VpaAndMobileEligibility, UPI alone gives VPAEligibility, and any other case gives
            // MobileEligibility.
            if (isUpiPaymentOptionAvailable && isTezOmniPaymentOptionAvailable) {
                paymentFlowState.setPaymentState(PaymentState.VpaAndMobileEligibility)
            } else if (isUpiPaymentOptionAvailable) {
                paymentFlowState.setPaymentState(PaymentState.VPAEligibility)
            } else {
                paymentFlowState.setPaymentState(PaymentState.MobileEligibility)
            }
            val paymentModel = Utils.getPaymentModel(upiOption, paymentFlowState)
            val checkoutFragment = CheckoutFragment()
            val bundle = Bundle()
            bundle.putParcelable("paymentModel", paymentModel)
            checkoutFragment.arguments = bundle
            // The checkout screen is opened through the shared view model under the
            // "WalletFragment" tag, as a UPI payment.
            viewModel?.showFragment(
                checkoutFragment,
                "WalletFragment",
                PaymentType.UPI
            )
        }
        AnalyticsUtils.logL2ClickEvents(requireContext(), PaymentType.UPI, "Other")
    }

    override fun clearFocus(callBack: (() -> Unit)?) {
        // The search field is looked up in the whole activity, not just this fragment's view, and
        // may be absent.
        val searchInput = requireActivity().findViewById<EditText>(R.id.search_src_text)
        if (searchInput != null) {
            if (searchInput.hasFocus()) {
                searchInput.clearFocus()
                // The callback runs only when focus was actually taken away from the search field.
                callBack?.invoke()
            }
        }
    }

    override val currentFocus: View?
        get() = requireActivity().currentFocus

    /**
     * Returns without action when the option has no option list or is not an EMIOption. A
     * bank-level option goes straight to the payment state; any other shows its sub-options as an
     * EMI list.
     */
    override fun emiSelected(emiOption: PaymentOption, isForcedPayment: Boolean) {
        val emiOptionParcel = emiOption as? EMIOption
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag emiSelected",
                "bank=${emiOption.getBankName()} type=${emiOption.getPaymentType()} " +
                    "isForcedPayment=$isForcedPayment isBankOption=${emiOptionParcel?.isBankOption()} " +
                    "hasOptionList=${emiOption.getOptionList() != null}"
            )
        }
        if (emiOption.getOptionList() == null) {
            return
        }
        if (emiOptionParcel == null) {
            return
        }
        if (emiOptionParcel.isBankOption()) {
            val mainCheckoutInstance = requireActivity()
            // A forced payment sets the shared flag and pops one entry off
            // OfferFilterManager.paymentStack before the state update.
            if (isForcedPayment) {
                viewModel?.let {
                    it.forcePaymentSelected.value = true
                    OfferFilterManager.paymentStack.pop()
                }
            }
            // The payment model uses this fragment's paymentState, and the toolbar is built with
            // the option's own additional charge. Nothing is updated when no API layer is set.
            val sdkApiLayer = SdkUiInitializer.getApiLayer()
            if (sdkApiLayer != null) {
                val paymentFlowState = PaymentFlowState()
                paymentFlowState.setPaymentState(this.paymentState)
                sdkApiLayer.updatePaymentState(
                    Utils.getPaymentModel(emiOption, paymentFlowState),
                    ViewUtils.getToolbar(
                        mainCheckoutInstance.applicationContext,
                        emiOption.getAdditionalCharge()
                    )
                )
            }
            return
        }
        viewModel?.showOptionList(
            emiOption.getOptionList(),
            PaymentType.EMI
        )
    }

    override fun fetchCf(emiOption: PaymentOption?) {
        if (emiOption == null) {
            return
        }
        // Both values must be String or null, because the `as String?` casts throw on any other
        // type. The offer category is derived from pg.
        val pg = Utils.getValueFromPaymentOption("pg", emiOption.getOtherParams() as? HashMap<*, *>) as String?
        val bankCode = Utils.getValueFromPaymentOption("bankCode", emiOption.getOtherParams() as? HashMap<*, *>) as String?
        val category = Utils.getCategoryForOffer(pg)
        viewModel?.fetchConvenienceFee(category, bankCode, paymentOption = emiOption)
    }

    override fun hideBottomSheet() {
        // Setting a LiveData value like this must happen on the main thread. The observer in
        // onViewCreated does the actual dismiss.
        viewModel?.hideBottomSheetEvent?.value = true
    }

    override fun isActivityAlive(): Boolean {
        // requireActivity throws if the fragment is no longer attached, so this never returns
        // false for a detached fragment.
        return !requireActivity().isFinishing && !requireActivity().isDestroyed
    }

    override fun itemSelected(anyOption: PaymentOption, isOfferValid: Boolean, isTopItem: Boolean) {
        // A missing bankCode becomes the text "null" through toString, so it matches none of the
        // wallet codes below.
        var bankCode = Utils.getValueFromPaymentOption("bankCode", anyOption.getOtherParams() as? HashMap<*, *>).toString()
        val ibcBankCode = (anyOption.getOtherParams() as? HashMap<*, *>)?.let { Utils.getBankCodeFromMap(it) }

        // The top and bottom lists keep separate selection flags; itemUnSelected clears selection
        // only when both are false.
        if (isTopItem)
            optionViewModel?.isTopItemSelected = true
        else
            optionViewModel?.isBottomItemSelected = true

        // With no bank code, the empty string is used as the lookup key.
        val cf = CFManager.getCFandTaxAmount(ibcBankCode ?: "")
        val isAdditionalChargePassedByMerchant = Utils.isAdditionalChargePassedByMerchant()

        // The live convenience fee is used only when one is found for this bank, live pricing is
        // on for the option's mode, and the merchant does not pass its own charge. Otherwise the
        // option's static charge and GST are shown.
        if (cf != null && Utils.isPricingLiveModeEnabled(
                CFManager.getPaymentModeNameForCF(anyOption)
            ) &&
            !isAdditionalChargePassedByMerchant
        ) {
            // The total is the payment amount minus the selected offer's instant discount, or 0.0
            // when there is no discount. For example, amount 1000 with a discount of 50 gives
            // 950.0; the total is null when there is no API layer.
            viewModel?.let { mainViewModel ->
                val totalAmount = SdkUiInitializer.getApiLayer()
                    ?.payUPaymentParams?.amount?.let { amount ->
                        amount.toDouble() - (InternalConfig.getSelectedOfferInfo()
                            ?.getTotalInstantDiscount()
                            ?: 0.0)
                    }
                mainViewModel.updateAmountDetails(
                    totalAmount = totalAmount,
                    isSI = Utils.isEnachPayment(paymentType = anyOption.getPaymentType()),
                    liveCfAmount = (cf.first as Number).toDouble(),
                    liveCfGstAmount = (cf.second as Number).toDouble(),
                    fetchingLiveCf = true
                )
            }
        } else {
            viewModel?.let { mainViewModel ->
                mainViewModel.updateAmountDetails(
                    totalAmount = SdkUiInitializer.getApiLayer()
                        ?.payUPaymentParams?.amount?.let { amount ->
                            amount.toDouble() - (InternalConfig.getSelectedOfferInfo()
                                ?.getTotalInstantDiscount()
                                ?: 0.0)
                        },
                    additionalCharge = anyOption.getAdditionalCharge()?.toDouble() ?: 0.0,
                    gstPercentage = anyOption.getGstPercentageValue()?.toDouble() ?: 0.0,
                    gstAmount = anyOption.getGstValue()?.toDouble() ?: 0.0,
                    isSI = Utils.isEnachPayment(paymentType = anyOption.getPaymentType()),
                    fetchingLiveCf = true
                )
            }
        }
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag itemSelected",
                "bank=${anyOption.getBankName()} type=${anyOption.getPaymentType()} " +
                    "bankCode=$bankCode ibiboCode=$ibcBankCode isTopItem=$isTopItem " +
                    "isOfferValid=$isOfferValid additionalCharge=${anyOption.getAdditionalCharge()} " +
                    "isBankDown=${anyOption.isBankDown()}"
            )
        }
        // The SI mandate sheet is shown only for pre-auth transactions. Its privacy action closes
        // the sheet, and its terms action selects this option; any other mandate is selected at once.
        when (anyOption.getPaymentType()) {
            PaymentType.SI -> {
                if (SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams?.isPreAuthTxn == true) {
                    val fragmentManager = childFragmentManager
                    val mandateBottomSheetListener = MandateBottomSheetListener()
                    // The privacy action goes through hideBottomSheet, which ends in the tag-based
                    // dismiss in onViewCreated.
                    mandateBottomSheetListener.privacyClickListener = View.OnClickListener {
                        hideBottomSheet()
                    }
                    mandateBottomSheetListener.termsClickListener = View.OnClickListener {
                        viewModel?.updateSelectedOption(anyOption, true)
                    }
                    // The sheet is shown under this fragment's tag so that the
                    // hideBottomSheetEvent observer can find it.
                    val roundedCornerBottomSheet = RoundedCornerBottomSheet.newInstance(R.layout.upi_otm_details_bottom_sheet)
                    roundedCornerBottomSheet.setListener(mandateBottomSheetListener)
                    roundedCornerBottomSheet.show(
                        fragmentManager,
                        tag
                    )
                } else viewModel?.updateSelectedOption(anyOption, true)
            }

            PaymentType.WALLET -> {
                viewModel?.updateSelectedOption(anyOption, true)
                // Both wallet branches return once the option is selected. Only TWID and OLAM open
                // the SKU sheet, and OLAM first starts the eligibility check.
                if (bankCode == "TWID" || bankCode == "OLAM") {
                    if (bankCode == "OLAM") checkOlaMoneyEligibility(anyOption)
                    viewModel?.openSkuBottomSheet(isOfferValid)
                    return
                } else {
                    return
                }
            }

            PaymentType.OLW -> {
                viewModel?.updateSelectedOption(anyOption, true)
                // A non-empty stored token counts as already logged in. That path resets the
                // loader, and fetches the balance for the selected option only when a phone number
                // is known.
                val payuAccessToken = Utils.getGlobalVaultStoredUserToken(requireContext()).first as CharSequence?
                val isUserAlreadyLoggedIn: Boolean
                if (!payuAccessToken.isNullOrEmpty()) {
                    isUserAlreadyLoggedIn = true
                    viewModel?.let { mainViewModel ->
                        mainViewModel.loaderState.value = OlwLoaderState()
                        mainViewModel.getPhoneNumber()?.let { phoneNumber ->
                            SdkUiInitializer.getApiLayer()?.let { apiLayer ->
                                val selectedOption = mainViewModel.selectedPaymentOption
                                apiLayer.fetchBalanceForOlw(
                                    selectedOption as? OlwPaymentOption,
                                    phoneNumber,
                                    Utils.getBankCodeFromMap(selectedOption?.getOtherParams() as? HashMap<*, *> ?: hashMapOf<Any?, Any?>())
                                ) { bottomSheetLoaderData, _, _, _ ->
                                    bottomSheetLoaderData?.let {
                                        // Each non-null loader result from the balance call
                                        // replaces the shared loader state.
                                        mainViewModel.loaderState.value = it
                                    }
                                }
                            }
                        }
                    }
                } else {
                    isUserAlreadyLoggedIn = false
                    // Without a token, the user's cards are fetched instead of a balance.
                    viewModel?.fetchOlwUserCards()
                }
                val properties = JSONObject()
                properties.put("wallet_name", anyOption.getBankName())
                properties.put("isUserAlreadyLoggedIn", isUserAlreadyLoggedIn)
                AnalyticsUtils.logKibanaInfoEvent(requireContext(), "olw_item_click", properties)
                return
            }

            // The closed-loop wallet's card opens its screen, where the amount to load is typed.
            PaymentType.CLOSED_LOOP_WALLET -> {
                viewModel?.updateSelectedOption(anyOption, true)
                // The new screen is given the shared view model and the option directly as
                // properties, not through arguments.
                viewModel?.showFragment(SodexoCardFragment().apply { viewModel = this@NetBankingFragment.viewModel; option = anyOption as? SodexoCardOption }, "Sodexo", PaymentType.CLOSED_LOOP_WALLET)
            }

            // A new Sodexo card is typed on the card details screen; a saved one is selected for the pay control.
            PaymentType.SODEXO -> if ((anyOption as? SodexoCardOption)?.isNewCard == true) {
                viewModel?.showFragment(CardDetailsFragment().apply {
                    // A new card's payment model starts with an empty PaymentFlowState.
                    arguments = Bundle().apply { putParcelable("paymentModel", com.payu.base.models.PaymentModel(anyOption, PaymentFlowState())) }
                }, "Sodexo", PaymentType.SODEXO)
            } else viewModel?.updateSelectedOption(anyOption, true)

            // The option is selected, for the pay control to pay with.
            else -> viewModel?.updateSelectedOption(anyOption, true)
        }
    }

    override fun itemUnSelected(isTopItem: Boolean) {
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag itemUnSelected",
                "isTopItem=$isTopItem"
            )
        }
        // Clears only the flag for the list the tap came from.
        if (isTopItem)
            optionViewModel?.isTopItemSelected = false
        else
            optionViewModel?.isBottomItemSelected = false

        // Selection, the shared option and the amount details are reset only once neither list has
        // a selection. The second reset argument is true when the selected offer has an instant
        // discount.
        if (optionViewModel?.isTopItemSelected == false && optionViewModel?.isBottomItemSelected == false) {
            optionViewModel?.selectedOption = null
            viewModel?.updateSelectedOption(null, true)
            viewModel?.resetAmountDetails(
                Utils.isEnachPayment(paymentType = this.paymentType),
                InternalConfig.getSelectedOfferInfo()?.getTotalInstantDiscount() != null
            )
        }
    }

    override fun removeOffer() {
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag removeOffer",
                "isAutoApply=${InternalConfig.getSelectedOfferInfo()?.isAutoApply()} " +
                    "isPaymentOptionSelected=${InternalConfig.isPaymentOptionSelected()} " +
                    "hasUserSelectedOffer=${InternalConfig.getUserSelectedOfferInfo() != null}"
            )
        }
        // Continues only when the selected offer was auto-applied and no payment option is
        // selected yet.
        if (InternalConfig.getSelectedOfferInfo()?.isAutoApply() != true ||
            InternalConfig.isPaymentOptionSelected()
        ) {
            return
        }
        // A user-chosen offer is applied again and the change-offer view is shown. Otherwise the
        // view is hidden and the options for this paymentType are reloaded.
        if (InternalConfig.getUserSelectedOfferInfo() != null) {
            viewModel?.apply {
                CheckoutViewModel.applyUserSelectedOffer()
                showChangeOfferView(true)
            }
            return
        }
        viewModel?.showChangeOfferView(false)
        paymentType?.let { safePaymentType ->
            optionViewModel?.refreshPaymentOptions(safePaymentType)
        }
    }

    override fun removeOffers() {
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag removeOffers",
                "hasUserSelectedOffer=${InternalConfig.getUserSelectedOfferInfo() != null}"
            )
        }
        // Marks the offer as updated in the adapter before the user-chosen offer is dropped, then
        // hides the change-offer view without a loader and resets the offers.
        netBankingAdapter.setOfferUpdated(true)
        InternalConfig.setUserSelectedOfferInfo(null)
        viewModel?.showChangeOfferView(false, false)
        optionViewModel?.resetOffers(true)
    }

    override fun showChangeOfferView(applyAndShow: Boolean, showLoader: Boolean) {
        viewModel?.showChangeOfferView(applyAndShow, showLoader)
    }

    override fun showLoginSettings() {
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag showLoginSettings",
                null
            )
        }
        viewModel?.openLoginSettings()
    }

    override fun showSkuBottomSheet(show: Boolean) {
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag showSkuBottomSheet",
                "show=$show"
            )
        }
        viewModel?.openSkuBottomSheet(show)
    }

    override fun showSnackBar(
        msg: String,
        @DrawableRes drawableId: Int?,
        @ColorRes colorId: Int?
    ) {
        ViewUtils.showSnackBar(msg, drawableId, requireActivity())
    }

    override fun updateOffer() {
        viewModel?.updateOffer()
    }

    override fun updateSelectedOfferForUserSelected() {
        viewModel?.apply {
            CheckoutViewModel.applyUserSelectedOffer()
        }
    }

    override fun validateOffer(paymentOption: PaymentOption, validateResultListener: ValidateOfferResultListener) {
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag validateOffer",
                "bank=${paymentOption.getBankName()} type=${paymentOption.getPaymentType()} " +
                    "additionalCharge=${paymentOption.getAdditionalCharge()}"
            )
        }
        // The listener, the chosen option and the offer are set, in that order, before the option
        // is selected in the shared view model.
        this.offerResultListener = validateResultListener
        optionViewModel?.selectedOption = paymentOption
        // The offer tapped is the user's own, put in force before the option is checked against it.
        optionViewModel?.chooseOffer(paymentOption)
        viewModel?.updateSelectedOption(
            paymentOption,
            true
        )
    }

    override fun removeOffer(removeUserSelectedOffer: Boolean) {
        context?.let {
            AnalyticsUtils.logEventNameForKibana(
                it,
                "$tag removeOffer",
                "isAutoApply=$removeUserSelectedOffer"
            )
        }
        // The event carries the inverse of the flag, so true emits Event(false). The log above
        // labels the flag isAutoApply.
        optionViewModel?.let {
            it.offerUpdated.value = true
            it.offerChangeEvent.value = Event(!removeUserSelectedOffer)
        }
    }

    /** Asks whether the user may pay with OlaMoney; the answer starts the payment with [option] or shows why not. */
    private fun checkOlaMoneyEligibility(option: PaymentOption) {
        // Returns at once unless the API layer is a PayUbizApiLayer. The request carries the
        // merchant key and transaction id from its payment params.
        val layer = SdkUiInitializer.apiLayer as? PayUbizApiLayer ?: return
        val params = PayUOlaMoneyParams().apply { merchantKey = layer.payUPaymentParams.key; txnId = layer.payUPaymentParams.transactionId }
        val activity = requireActivity()
        val callback = object : OlaMoneyCallback {
            // Success starts payment with the given option through the shared view model; failure
            // shows the returned message in a warning snackbar.
            override fun onPaymentInitialisationSuccess() = viewModel?.pay(option) ?: Unit

            override fun onPaymentInitialisationFailure(errorCode: Int, message: String?) =
                ViewUtils.showSnackBar(message, R.drawable.ic_hexagonal_warning_red, activity)
        }
        // The mobile number may be null when the shared view model has none.
        layer.checkOlaMoneyEligibility(viewModel?.getMobileNumber(),
            c(callback, WeakReference(activity), null, android.support.v4.media.session.a.c(activity), params, 0))
    }

    /**
     * Rebuilds the login section so that it shows the phone number after login.
     */
    fun onLoggedIn() = addLoginSection()

    /**
     * Keeps at most one LoginSection: any existing one is removed from both the adapter and the
     * list before a new one is built. A section is added only when there is a phone number or a
     * non-empty timer; for example, a null phone and an empty timer add nothing.
     */
    private fun addLoginSection() {
        if (!showLoginView) return
        val existingLoginSection = sections.firstOrNull { it is AdapterViewSections.LoginSection }
        existingLoginSection?.let { sec ->
            netBankingAdapter.removeSections(sec)
            sections.remove(sec)
        }
        val latestPhone = viewModel?.getPhoneNumber()
        val timer = viewModel?.loginTimerText?.value
        val hasTimer = !timer.isNullOrEmpty()
        if (latestPhone != null || hasTimer) {
            val section = AdapterViewSections.LoginSection(
                phoneNumber = latestPhone,
                timerString = timer,
            )
            sections.add(section)
            AnalyticsUtils.logEventNameForKibana(
                requireContext(),
                "$tag addSection LoginSection",
                "phone=$latestPhone hasTimer=$hasTimer"
            )
            netBankingAdapter.addSection(section)
        }
    }
}
