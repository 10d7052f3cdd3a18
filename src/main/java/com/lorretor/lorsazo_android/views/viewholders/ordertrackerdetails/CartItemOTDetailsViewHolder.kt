/*
 * Binds one purchased cart item into an order tracker details row: its name, quantity, option
 * lines, special instructions, subtotal and any discounted price. The formatters come from Koin
 * when the holder is built and are reused for every bind. Each optional section is shown or hidden
 * on every call, so a recycled row keeps nothing from the item it showed before.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.strikethrough
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.checkout.model.PurchaseItem
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.lorretor.lorsazo_android.databinding.ViewCartItemDetailsBinding

import ca.lorsazo.customer.uikit.text.centsToStringDollars

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CartItemOTDetailsViewHolder (
    private val binding: ViewCartItemDetailsBinding,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both are resolved from Koin once, at construction, so they must be registered before the
     * first holder is created.
     */
    private val checkoutFormatter: ICheckoutFormatter = get()
    private val formatter: Formatter = get()

    fun bind(orderItem: PurchaseItem, isFreeItem: Boolean) {
        val context = binding.root.context
        val vhcidDiscountLayout = binding.vhcidDiscountLayout
        val vhcidDiscount = binding.vhcidDiscount
        val vhcidItemInstructions = binding.vhcidItemInstructions
        val vhcidLineItems = binding.vhcidLineItems
        val vhcidItemName = binding.vhcidItemName
        val vhcidItemPrice = binding.vhcidItemPrice
        val vhcidItemQuantity = binding.vhcidItemQuantity
        val vhcidOfferTag = binding.vhcidOfferTag

        val color = context.getColorFromAttr(R.attr.content_default)
        vhcidItemName.setTextColor(color)
        vhcidItemPrice.setTextColor(color)
        vhcidItemQuantity.text = context.getString(
            com.lorretor.lorsazo_android.R.string.vhcid_quantity,
            orderItem.quantity
        )

        vhcidOfferTag.setVisible(isFreeItem)

        vhcidItemName.text = orderItem.name
        // Each option is turned into a display name; when formatLineItems yields nothing, the line
        // items row is hidden.
        orderItem.options
            .map { checkoutFormatter.buildItemOptionDisplayName(it) }
            .let { formatter.formatLineItems(it).orNull() }
            ?.let {
                vhcidLineItems.show()
                vhcidLineItems.text = it
            } ?: vhcidLineItems.hide()

        // Null or empty instructions hide the row; otherwise the trimmed text is shown inside
        // double quotes.
        orderItem.specialInstructions
            .takeUnless { it.isNullOrEmpty() }
            ?.let {
                vhcidItemInstructions.text = "\"${it.trim()}\""
                vhcidItemInstructions.show()
            } ?: vhcidItemInstructions.hide()

        // The subtotal is in cents; for free items the strikethrough extension is applied to the
        // formatted value.
        val purchaseItemSubTotal = orderItem.subtotal.toLong().centsToStringDollars().also {
            if (isFreeItem) {
                it.strikethrough()
            }
        }
        vhcidItemPrice.text = purchaseItemSubTotal

        // The discount row shows the price after discounts, not the discount itself: a 1250 cent
        // subtotal with 250 cents of discounts shows 1000 cents as dollars.
        if (orderItem.totalDiscounts == 0L) {
            vhcidDiscountLayout.hide()
        } else {
            val purchaseOfferDiscount =
                (orderItem.subtotal - orderItem.totalDiscounts).centsToStringDollars()
            vhcidDiscountLayout.show()
            vhcidDiscount.text = purchaseOfferDiscount
        }
    }

}
