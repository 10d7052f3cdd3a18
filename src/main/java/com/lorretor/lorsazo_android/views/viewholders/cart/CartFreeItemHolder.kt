/*
 * Binds one free cart item row: it shows the item's name, its trimmed instructions in quotes, and
 * its subtotal converted from cents. Taps on the remove button and on the row are forwarded to
 * OnRowClickListener, with the order item and, for removal, the offer id. The adapter inflates
 * getLayout, tracks the row by getItemId, and passes a generic holder that is cast to the nested
 * ViewHolder. areContentsTheSame always returns false, so the adapter treats the row as changed on
 * every diff.
 */
package com.lorretor.lorsazo_android.views.viewholders.cart

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.clicks

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.model.OrderItem
import ca.lorsazo.customer.uikit.text.centsToStringDollars

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder

class CartFreeItemHolder(
    private val id: Long,
    private val orderItem: OrderItem,
    private val offerId: String,
    private val onRowClickListener: OnRowClickListener
) : SkipFlexHolder<SkipFlexViewHolder<*>> {

    override fun getLayout(): Int {
        return R.layout.view_holder_cart_free_item
    }

    override fun bindView(holder: SkipFlexViewHolder<*>) {
        // Throws ClassCastException unless the adapter built the holder as a subclass of the
        // nested ViewHolder.
        bindView(holder as ViewHolder)
    }

    override fun getItemId(): Long = id

    fun bindView(holder: ViewHolder) {

        holder.removeItemButton.clicks {
            // NO_POSITION means the row is no longer bound to adapter data, for example
            // mid-removal; a tap in that state is ignored.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onRowClickListener.onItemRemovedClick(orderItem, offerId)
            }
        }

        holder.rootLayout.clicks {
            onRowClickListener.onRowItemClick(orderItem)
        }
        with(orderItem) {
            holder.itemName.text = name
            // The trim drops spaces and control characters at both ends, so "  no onions\n"
            // becomes "\"no onions\"". A null value would render as "\"null\"", but the next line
            // hides the view in that case.
            holder.itemInstructions.text = "\"" + specialInstructions?.trim { it <= ' ' } + "\""
            // Only null or "" hides the view; whitespace-only instructions still show as an empty
            // pair of quotes.
            holder.itemInstructions.visibility =
                if (specialInstructions.isNullOrEmpty()) View.GONE else View.VISIBLE
            // subtotal is in cents and is converted to dollars for display.
            holder.itemPrice.text = subtotal.centsToStringDollars()
        }
    }

    override fun areContentsTheSame(o: Any): Boolean {
        return false
    }

    interface OnRowClickListener {
        fun onItemRemovedClick(orderItem: OrderItem, offerId: String)
        fun onRowItemClick(orderItem: OrderItem)
    }

    /**
     * All child views are looked up once, when the holder is constructed.
     */
    abstract class ViewHolder(itemView: View) : SkipFlexViewHolder<ViewHolder>(itemView) {
        val itemInstructions: TextView = itemView.findViewById(R.id.vci_item_instructions)
        val itemName: TextView = itemView.findViewById(R.id.vci_item_name)
        val removeItemButton: ImageButton = itemView.findViewById(R.id.vci_item_remove_button)
        val itemPrice: TextView = itemView.findViewById(R.id.vci_item_price)
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.vci_root_layout)
    }
}
