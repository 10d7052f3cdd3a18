/*
 * Shows a banner telling the user how many cents remain before they earn a named free item. The
 * amount is formatted by a Koin-injected Formatter, which must also implement ICurrencyFormatter.
 * Every instance reports the same constant ID. areContentsTheSame lets the adapter skip rebinding
 * when the amount and name are unchanged.
 */
package com.lorretor.lorsazo_android.views.viewholders.cart

import android.view.View
import android.widget.TextView

import org.koin.java.KoinJavaComponent

import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.extras.utilities.Formatter

import com.lorretor.lorsazo_android.R

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder

class CartFreeItemMessageHolder(
    private val amountAwayFromFreeItem: Long,
    private val freeItemName: String
) : SkipFlexHolder<SkipFlexViewHolder<*>> {

    companion object {
        const val ID = 105L
    }

    /**
     * Resolved from Koin on first access, which happens inside bindView, not at construction.
     */
    private val formatter: Lazy<Formatter> = KoinJavaComponent.inject(Formatter::class.java)

    override fun areContentsTheSame(o: Any): Boolean {
        // Names are compared by reference (===), so equal text held in distinct String objects
        // counts as a change and triggers a rebind.
        return o is CartFreeItemMessageHolder &&
                amountAwayFromFreeItem == o.amountAwayFromFreeItem &&
                freeItemName === o.freeItemName
    }

    override fun bindView(holder: SkipFlexViewHolder<*>) {
        bindView(holder as ViewHolder)
    }

    override fun getLayout(): Int {
        return R.layout.view_cart_free_item_message
    }

    fun bindView(viewHolder: ViewHolder) {
        // The string resource receives the formatted amount first and the item name second.
        viewHolder.bannerText.text = viewHolder.itemView.context.getString(
            R.string.ca_free_item_valid,
            (formatter.value as ICurrencyFormatter).formatCentsToSmartDollars(amountAwayFromFreeItem),
            freeItemName
        )
    }

    override fun getItemId(): Long {
        return ID
    }

    abstract class ViewHolder(itemView: View) : SkipFlexViewHolder<ViewHolder>(itemView) {
        var bannerText: TextView = itemView.findViewById<View>(R.id.vcfd_text) as TextView
    }
}
