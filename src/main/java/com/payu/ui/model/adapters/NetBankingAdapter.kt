/*
 * Builds one scrolling list from pieces set independently: the TPV accounts, the added sections,
 * the top banks, the UPI collect card, the all-banks heading, the offers and the bank options, in
 * that order. Each setter replaces its piece and redraws the whole list, and items() rebuilds the
 * rows from the current pieces for every count, type and bind. A search section gets an EditText
 * whose text filters the top banks and bank options; every other row is a horizontal LinearLayout
 * refilled on each bind. Selection, offers and saved-card deletion go out through the three
 * listeners and the shared api layer.
 */
package com.payu.ui.model.adapters

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.platforminfo.DelegatingCallback
import com.payu.assetprovider.AssetManager
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.layers.BitmapDispatcher
import com.payu.checkoutpro.layers.OptionFieldSelector
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.R
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.customViews.ImageHolderView
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.viewmodel.CheckoutViewModel

/**
 * The rows of a payment option list: the TPV accounts, the sections, the UPI collect card, the
 * "all banks" header, the offers and the options, each with its logo. Tapping an option selects it
 * (again: unselects it); an EMI option opens its plans; the offers section opens the offers list, where tapping an offer applies it, and removes the offer in force. The search box keeps the banks whose names hold its text.
 */
class NetBankingAdapter(
    paymentState: PaymentState?,
    private val bankListener: OnBankAdapterListener,
    private val offerListener: OfferApplyListener,
    private val netBankingListener: OnNetBankingAdapterListener
) : RecyclerView.Adapter<NetBankingAdapter.RowHolder>() {

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Added through addSection and shown after the TPV accounts in the order added.
     */
    private val sections = ArrayList<AdapterViewSections>()
    private var tpvAccountView: AdapterViewSections.TpvAccountView? = null
    private var upiCollectView: AdapterViewSections.AddNewCard? = null
    private var topBanks: AdapterViewSections.TopBanks? = null
    /**
     * Shown as its own row when set, with allBanksIcon as its leading drawable, none when the icon
     * is null.
     */
    private var allBanksText: String? = null
    private var allBanksIcon: Int? = null
    private var bankList: List<*> = emptyList<Any>()
    private var offerList: List<*> = emptyList<Any>()
    /**
     * The option drawn as selected; select() sets and clears it, and setResetBankSelection clears
     * it.
     */
    private var selectedOption: PaymentOption? = null
    /**
     * Labelled as bank down, like any option whose isBankDown is set.
     */
    private var errorOption: PaymentOption? = null
    private var offerUpdated = false
    private var showTezOmni = false
    private var showOfferInUpiCollect = false
    private var hideSearchView = false
    /**
     * The last offer whose validation came back valid; its row is drawn as selected.
     */
    private var appliedOffer: Any? = null
    /**
     * Top-bank tiles and bank options stay only when their name contains this text, ignoring case;
     * a null option never matches.
     */
    private var query = ""
    /** Told after each search whether any bank matches. */
    var onSearchResult: ((Boolean) -> Unit)? = null

    private fun matches(option: PaymentOption?) = option != null && option.bankName.orEmpty().contains(query, true)

    /**
     * Rebuilt on each call from the current fields, so a position means the same row in
     * getItemCount, getItemViewType and onBindViewHolder while no field changes between them.
     * Offers are wrapped in OfferRow, so an offer that is itself a PaymentOption binds as an offer
     * and not as a bank.
     */
    private fun items(): List<Any> = ArrayList<Any>().apply {
        tpvAccountView?.let { add(it) }
        addAll(sections)
        topBanks?.let { add(it) }
        upiCollectView?.let { add(it) }
        allBanksText?.let { add(it) }
        offerList.filterNotNull().forEach { add(OfferRow(it)) }
        addAll(bankList.filterIsInstance<PaymentOption>().filter { matches(it) })
    }

    private class OfferRow(val offer: Any)

    override fun getItemCount() = items().size

    /**
     * Only the search section is type 1, an EditText; every other row is type 0, a horizontal
     * LinearLayout that the bind refills.
     */
    override fun getItemViewType(position: Int) = if (items()[position] is AdapterViewSections.SearchSection) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = if (viewType == 1) EditText(parent.context).apply {
            id = R.id.search_src_text
            setHint(R.string.payu_search_bank)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(text: Editable?) {
                    // The bind puts the query back into a recycled box with setText, which calls
                    // this watcher; unchanged text returns here, so it neither redraws nor reports
                    // again.
                    if (text.toString() == query) return
                    query = text.toString()
                    notifyDataSetChanged()
                    // Reports a match among the top banks or the bank list; offer rows are not
                    // counted.
                    onSearchResult?.invoke(topBanks?.topBankList.orEmpty().any { matches(it) } || bankList.any { matches(it as? PaymentOption) })
                }
            })
        } else LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items()[position]
        val view = holder.itemView
        if (item is AdapterViewSections.SearchSection) {
            view.visibility = if (hideSearchView) View.GONE else View.VISIBLE
            // Sets the text only when it differs, so the watcher is not called again and the
            // user's typing is not replaced.
            if ((view as EditText).text.toString() != query) view.setText(query)
            return
        }
        val row = view as LinearLayout
        // A recycled row may still hold another item's views.
        row.removeAllViews()
        when (item) {
            // The tiles share the row's width.
            is AdapterViewSections.TopBanks -> item.topBankList.filterNotNull().filter { matches(it) }.forEach { bank ->
                row.addView(LinearLayout(row.context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(ImageHolderView(context).apply { showLogo(code(bank)) })
                    // A tile tap selects the bank as a top item and reports to the section's own
                    // listener, not to bankListener.
                    addView(text(this, bank.bankName, bank == selectedOption) { select(bank, true, item.actionListener) })
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            is PaymentOption -> {
                // Inflated without attaching, then added with zero width and weight 1, so it fills
                // the row beside any delete or balance label.
                val optionRow = LayoutInflater.from(row.context).inflate(R.layout.payu_payment_option_item, row, false)
                optionRow.findViewById<TextView>(R.id.tvPaymentOptionName).apply {
                    // An option set through setErrorOnBankListItem, or one whose isBankDown is
                    // set, reads as its name, a space and the bank-down text.
                    text = item.bankName + if (item == errorOption || item.isBankDown) " " + row.context.getString(R.string.payu_bank_down) else ""
                    isSelected = item == selectedOption
                    // An EMI option goes to emiSelected and is not selected here; every other
                    // option goes through select() as a bank-list item.
                    setOnClickListener { if (item.paymentType == PaymentType.EMI) bankListener.emiSelected(item, false) else select(item, false, bankListener) }
                }
                row.addView(optionRow, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                // The logo is looked up by the bank code taken from otherParams.
                AssetManager.getInstance(row.context)[code(item), BitmapDispatcher(DelegatingCallback(optionRow, 16), 1)]
                // Only saved cards get a delete label.
                if (item is SavedCardOption) row.addView(text(row, row.context.getString(R.string.payu_delete), false) { delete(item) })
                // A card whose balance was fetched shows it.
                if (item is SodexoCardOption && item.fetchedStatus == 1) row.addView(text(row, row.context.getString(R.string.payu_wallet_balance, Utils.formatAmount(item.balance)), false, null))
            }
            is AdapterViewSections.AddNewCard -> row.addView(text(row, listOfNotNull(item.title, item.description.takeIf { showTezOmni || !item.plainText },
                row.context.getString(R.string.payu_offers).takeIf { showOfferInUpiCollect && item == upiCollectView }).joinToString("\n"), item.isSelected) {
                // Only a plain-text card reacts to a tap. Its label joins, one per line, the
                // title, the description when showTezOmni is set or the card is not plain text,
                // and the offers text only on the UPI collect card while showOfferInUpiCollect is
                // set; the icon is the placeholder when showIcon is set or imageRes is 0.
                if (item.plainText) bankListener.addNewCard()
            }.apply { setCompoundDrawablesWithIntrinsicBounds(if (item.showIcon || item.imageRes == 0) item.imagePlaceHolder else item.imageRes, 0, 0, 0) })
            is String -> row.addView(text(row, item, false, null).apply { setCompoundDrawablesWithIntrinsicBounds(allBanksIcon ?: 0, 0, 0, 0) })
            is AdapterViewSections.LoginSection -> row.addView(text(row, listOfNotNull(item.phoneNumber, item.timerString).joinToString(" "), false) { bankListener.showLoginSettings() })
            is AdapterViewSections.TpvAccountView -> row.addView(text(row, item.items.joinToString("\n") { "${OptionFieldSelector.accountNumber(it)} ${OptionFieldSelector.beneficiaryIfsc(it)}" }, false, null))
            is AdapterViewSections.Summary -> row.addView(text(row, item.title, false, null))
            is AdapterViewSections.OTMMessageView -> row.addView(text(row, item.title + "\n" + item.message, false, null))
            is AdapterViewSections.Offer -> {
                row.addView(text(row, row.context.getString(R.string.payu_offers), false) { showOffers() })
                // The remove label appears only while an offer is in force.
                if (InternalConfig.selectedOfferInfo != null) row.addView(text(row, row.context.getString(R.string.payu_remove_offer), false) { removeOffer() })
            }
            is OfferRow -> row.addView(text(row, (item.offer as? PaymentOption)?.bankName ?: item.offer.toString(), offerUpdated || item.offer == appliedOffer) {
                (item.offer as? PaymentOption)?.let { applyOffer(it) }
            })
        }
    }

    /**
     * A null onClick leaves the label without a click listener.
     */
    private fun text(row: ViewGroup, label: String?, selected: Boolean, onClick: (() -> Unit)?) = TextView(row.context).apply {
        text = label
        isSelected = selected
        setPadding(24, 24, 24, 24)
        onClick?.let { click -> setOnClickListener { click() } }
    }

    /** Deletes the saved card [option] through the api layer; a deleted card leaves the list, and the answer is shown. */
    private fun delete(option: SavedCardOption) {
        (SdkUiInitializer.apiLayer as? PayUbizApiLayer)?.deleteSavedOption(option) { deleted, message ->
            if (deleted) {
                // Filtered by identity, so only this card object leaves the list.
                bankList = bankList.filter { it !== option }
                notifyDataSetChanged()
            }
            bankListener.showSnackBar(message, null, null)
        }
    }

    private fun select(option: PaymentOption, isTopItem: Boolean, listener: OnBankAdapterListener) {
        netBankingListener.clearFocus(null)
        // A second tap on the selected option unselects it; otherwise the listener learns whether
        // the offer in force holds for the new choice, false when there is none.
        if (option == selectedOption) {
            selectedOption = null
            listener.itemUnSelected(isTopItem)
        } else {
            selectedOption = option
            val offer = InternalConfig.selectedOfferInfo
            listener.itemSelected(option, offer != null && CheckoutViewModel.holdsFor(offer, option), isTopItem)
        }
        // Redraws every row so the old and the new selections both update.
        notifyDataSetChanged()
    }

    /**
     * An empty code when otherParams is not a HashMap or holds no bank code.
     */
    private fun code(option: PaymentOption) = (option.otherParams as? HashMap<*, *>)?.let { Utils.getBankCodeFromMap(it) }.orEmpty()

    /** Opens the list of the options that the offers fetched hold for. */
    private fun showOffers() {
        // Shows nothing when the checkout activity is gone or the api layer is not a
        // PayUbizApiLayer with offers.
        val activity = SdkUiInitializer.checkoutActivity?.get() ?: return
        val offers = (SdkUiInitializer.apiLayer as? PayUbizApiLayer)?.offerOptions() ?: return
        // The offers reach a new NetBankingFragment under the "offersList" key, shown by the
        // activity's CheckoutViewModel with the tag Offers and the NB type.
        ViewModelProvider(activity)[CheckoutViewModel::class.java].showFragment(NetBankingFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("offersList", offers) }
        }, "Offers", PaymentType.NB)
    }

    /**
     * Removes the offer in force: the best that the checkout's start applied gives way to the user's own
     * offer, if any, else the offers go (the list's removal events); the user's own goes through the offer
     * details' listener.
     */
    private fun removeOffer() {
        // An offer that is not auto-applied goes to the top banks' paymentRequester when there is
        // one, else to offerListener if it is an OnOfferDetailsListener.
        if (InternalConfig.selectedOfferInfo?.isAutoApply == true) {
            // The events are reached only when bankListener is a NetBankingFragment; otherwise
            // this branch does nothing.
            val options = (bankListener as? NetBankingFragment)?.optionViewModel
            options?.removeOfferEvent?.value = true
            // Checked again after the first event, so the second goes out only while an
            // auto-applied offer is still in force.
            if (InternalConfig.selectedOfferInfo?.isAutoApply == true) options?.removeOffersEvent?.value = true
        } else {
            (topBanks?.paymentRequester ?: offerListener as? OnOfferDetailsListener)?.removeOffer(true)
        }
    }

    /** Applies [offer] if the offer in force holds for it. */
    private fun applyOffer(offer: PaymentOption) = offerListener.validateOffer(offer, object : ValidateOfferResultListener {
        override fun onValidateOfferResponse(isValid: Boolean) {
            // Marks the offer in force as validated with this result; an invalid answer leaves
            // appliedOffer as it was.
            InternalConfig.selectedOfferInfo?.apply { isValidated = true; this.isValid = isValid }
            if (isValid) appliedOffer = offer
            notifyDataSetChanged()
        }
    })

    /**
     * A position among all rows as the adapter counts them, or -1 when the section is not shown.
     */
    fun findIndexOfSection(section: AdapterViewSections): Int = items().indexOf(section)

    fun updateSection(index: Int, section: AdapterViewSections) {
        // Maps the row position back to the sections list; a position out of range or on a row
        // that is not an added section changes nothing, and no redraw follows.
        val at = sections.indexOf(items().getOrNull(index))
        if (at != -1) sections[at] = section
    }

    fun addSection(section: AdapterViewSections) {
        sections.add(section)
        notifyDataSetChanged()
    }

    fun removeSections(section: AdapterViewSections) {
        // Removes the first equal section only.
        sections.remove(section)
        notifyDataSetChanged()
    }

    fun setOfferUpdated(updated: Boolean) {
        // While set, every offer row is drawn as selected.
        offerUpdated = updated
        notifyDataSetChanged()
    }

    fun setAllBanksText(text: String) {
        allBanksText = text
        notifyDataSetChanged()
    }

    fun setAllBanksIcon(icon: Int?) {
        allBanksIcon = icon
        notifyDataSetChanged()
    }

    fun setTpvAccountInfoView(section: AdapterViewSections.TpvAccountView, isVisible: Boolean, isUpi: Boolean) {
        // A hidden section is dropped rather than kept invisible, so it takes no row.
        tpvAccountView = section.takeIf { isVisible }
        notifyDataSetChanged()
    }

    fun setErrorOnBankListItem(option: PaymentOption) {
        // Only one option carries the error label at a time; a new call moves it.
        errorOption = option
        notifyDataSetChanged()
    }

    fun setUpiCollectView(card: AdapterViewSections.AddNewCard) {
        upiCollectView = card
        notifyDataSetChanged()
    }

    fun setShowTezOmniView(show: Boolean) {
        showTezOmni = show
        notifyDataSetChanged()
    }

    fun setShowOfferViewInUPICollect(show: Boolean) {
        showOfferInUpiCollect = show
        notifyDataSetChanged()
    }

    fun setResetBankSelection() {
        // Clears the selection without telling any listener.
        selectedOption = null
        notifyDataSetChanged()
    }

    fun setBankListData(list: ArrayList<*>) {
        bankList = list
        notifyDataSetChanged()
    }

    fun updateTopBanks(section: AdapterViewSections.TopBanks) {
        topBanks = section
        notifyDataSetChanged()
    }

    fun setOfferListData(list: ArrayList<*>) {
        offerList = list
        notifyDataSetChanged()
    }

    fun setSkuOfferListData(list: ArrayList<*>) {
        // Shares offerList with setOfferListData, so whichever runs last decides the offer rows.
        offerList = list
        notifyDataSetChanged()
    }

    fun setHideSearchView(hide: Boolean) {
        hideSearchView = hide
        notifyDataSetChanged()
    }
}
