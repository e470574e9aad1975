/*
 * Each tile is a padded TextView showing an item's account number and beneficiary IFSC, as
 * OptionFieldSelector reads them, joined by a space; the tiles set no click listener.
 */
package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.checkoutpro.layers.OptionFieldSelector

/** Tiles that show items side by side (the user's TPV bank accounts). */
class HorizontalTilesAdapter(private val items: ArrayList<*>) : RecyclerView.Adapter<HorizontalTilesAdapter.TileHolder>() {

    class TileHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TileHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        holder.textView.text = "${OptionFieldSelector.accountNumber(items[position])} ${OptionFieldSelector.beneficiaryIfsc(items[position])}"
    }

    override fun getItemCount() = items.size
}
