package com.payu.ui.model.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.R
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.models.AdapterViewSections

/**
 * The rows of a payment option list: the TPV accounts, the sections, the UPI collect card, the
 * "all banks" header, the offers and the options. Tapping an option selects it (again: unselects
 * it); an EMI option opens its plans.
 */
class NetBankingAdapter(
    paymentState: PaymentState?,
    private val bankListener: OnBankAdapterListener,
    offerListener: OfferApplyListener,
    private val netBankingListener: OnNetBankingAdapterListener
) : RecyclerView.Adapter<NetBankingAdapter.RowHolder>() {

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val sections = ArrayList<AdapterViewSections>()
    private var tpvAccountView: AdapterViewSections.TpvAccountView? = null
    private var upiCollectView: AdapterViewSections.AddNewCard? = null
    private var topBanks: AdapterViewSections.TopBanks? = null
    private var allBanksText: String? = null
    private var allBanksIcon: Int? = null
    private var bankList: List<*> = emptyList<Any>()
    private var offerList: List<*> = emptyList<Any>()
    private var selectedOption: PaymentOption? = null
    private var errorOption: PaymentOption? = null
    private var offerUpdated = false
    private var showTezOmni = false
    private var showOfferInUpiCollect = false
    private var hideSearchView = false

    private fun items(): List<Any> = ArrayList<Any>().apply {
        tpvAccountView?.let { add(it) }
        addAll(sections)
        topBanks?.let { add(it) }
        upiCollectView?.let { add(it) }
        allBanksText?.let { add(it) }
        offerList.filterNotNull().forEach { add(OfferRow(it)) }
        addAll(bankList.filterNotNull())
    }

    private class OfferRow(val offer: Any)

    override fun getItemCount() = items().size

    override fun getItemViewType(position: Int) = if (items()[position] is AdapterViewSections.SearchSection) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = if (viewType == 1) EditText(parent.context).apply {
            id = R.id.search_src_text
            setHint(R.string.payu_search_bank)
        } else LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items()[position]
        val view = holder.itemView
        if (item is AdapterViewSections.SearchSection) {
            view.visibility = if (hideSearchView) View.GONE else View.VISIBLE
            return
        }
        val row = view as LinearLayout
        row.removeAllViews()
        when (item) {
            is AdapterViewSections.TopBanks -> item.topBankList.filterNotNull().forEach { bank ->
                row.addView(text(row, bank.bankName, bank == selectedOption) { select(bank, true, item.actionListener) })
            }
            is PaymentOption -> row.addView(text(row, item.bankName + if (item == errorOption || item.isBankDown) " " + row.context.getString(R.string.payu_bank_down) else "", item == selectedOption) {
                if (item.paymentType == PaymentType.EMI) bankListener.emiSelected(item, false) else select(item, false, bankListener)
            }).also { if (item is SavedCardOption) row.addView(text(row, row.context.getString(R.string.payu_delete), false) { delete(item) }) }
            is AdapterViewSections.AddNewCard -> row.addView(text(row, listOfNotNull(item.title, item.description.takeIf { showTezOmni || !item.plainText },
                row.context.getString(R.string.payu_offers).takeIf { showOfferInUpiCollect && item == upiCollectView }).joinToString("\n"), item.isSelected) {
                if (item.plainText) bankListener.addNewCard()
            }.apply { setCompoundDrawablesWithIntrinsicBounds(if (item.showIcon || item.imageRes == 0) item.imagePlaceHolder else item.imageRes, 0, 0, 0) })
            is String -> row.addView(text(row, item, false, null).apply { setCompoundDrawablesWithIntrinsicBounds(allBanksIcon ?: 0, 0, 0, 0) })
            is AdapterViewSections.LoginSection -> row.addView(text(row, listOfNotNull(item.phoneNumber, item.timerString).joinToString(" "), false) { bankListener.showLoginSettings() })
            is AdapterViewSections.TpvAccountView -> row.addView(text(row, item.items.joinToString("\n"), false, null))
            is AdapterViewSections.Summary -> row.addView(text(row, item.title, false, null))
            is AdapterViewSections.OTMMessageView -> row.addView(text(row, item.title + "\n" + item.message, false, null))
            is AdapterViewSections.Offer -> row.addView(text(row, row.context.getString(R.string.payu_offers), false, null))
            is OfferRow -> row.addView(text(row, (item.offer as? PaymentOption)?.bankName ?: item.offer.toString(), offerUpdated, null))
        }
    }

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
                bankList = bankList.filter { it !== option }
                notifyDataSetChanged()
            }
            bankListener.showSnackBar(message, null, null)
        }
    }

    private fun select(option: PaymentOption, isTopItem: Boolean, listener: OnBankAdapterListener) {
        netBankingListener.clearFocus(null)
        if (option == selectedOption) {
            selectedOption = null
            listener.itemUnSelected(isTopItem)
        } else {
            selectedOption = option
            val offer = InternalConfig.selectedOfferInfo
            listener.itemSelected(option, offer != null && offer.failureReason == null, isTopItem)
        }
        notifyDataSetChanged()
    }

    fun findIndexOfSection(section: AdapterViewSections): Int = items().indexOf(section)

    fun updateSection(index: Int, section: AdapterViewSections) {
        val at = sections.indexOf(items().getOrNull(index))
        if (at != -1) sections[at] = section
    }

    fun addSection(section: AdapterViewSections) {
        sections.add(section)
        notifyDataSetChanged()
    }

    fun removeSections(section: AdapterViewSections) {
        sections.remove(section)
        notifyDataSetChanged()
    }

    fun setOfferUpdated(updated: Boolean) {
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
        tpvAccountView = section.takeIf { isVisible }
        notifyDataSetChanged()
    }

    fun setErrorOnBankListItem(option: PaymentOption) {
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
        offerList = list
        notifyDataSetChanged()
    }

    fun setHideSearchView(hide: Boolean) {
        hideSearchView = hide
        notifyDataSetChanged()
    }
}
