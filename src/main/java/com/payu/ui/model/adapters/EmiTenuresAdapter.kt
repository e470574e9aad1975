/*
 * Shows each plan's bank name in a padded TextView and draws the row at selectedPosition as
 * selected.
 */
package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption

/** The EMI plans of a card; tapping one selects it ([selectedPosition], -1 for none) and tells [onSelected]. */
class EmiTenuresAdapter(
    private val tenures: List<PaymentOption>,
    private val onSelected: (PaymentOption) -> Unit
) : RecyclerView.Adapter<EmiTenuresAdapter.TenureHolder>() {
    /**
     * Setting it redraws every row, so the old and the new selected rows both update.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class TenureHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TenureHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: TenureHolder, position: Int) {
        holder.textView.text = tenures[position].bankName
        holder.textView.isSelected = position == selectedPosition
        // A tap on the row already selected keeps it selected and tells onSelected again.
        holder.textView.setOnClickListener {
            selectedPosition = position
            onSelected(tenures[position])
        }
    }

    override fun getItemCount() = tenures.size
}
