/*
 * Shows each option's bank name in a padded TextView; a tap hands the option bound to that row to
 * the listener's onItemClick.
 */
package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption

/** Payment options side by side, each telling [listener] when it is tapped. */
class HorizontalAdapter(
    private val paymentOptions: ArrayList<PaymentOption>?,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<HorizontalAdapter.TileHolder>() {

    interface OnItemClickListener {
        fun onItemClick(option: PaymentOption)
    }

    class TileHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TileHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        // Never reached with a null list, since getItemCount then reports no rows.
        val option = paymentOptions!![position]
        holder.textView.text = option.bankName
        holder.textView.setOnClickListener { listener.onItemClick(option) }
    }

    override fun getItemCount() = paymentOptions?.size ?: 0
}
