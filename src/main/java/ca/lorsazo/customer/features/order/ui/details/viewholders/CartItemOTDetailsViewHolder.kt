/*
 * Fills one cart-item row of the order details list from a CartItemModel. The checkout formatter
 * names each selected option, and the shared formatter joins those names into one line. On each
 * call, bind sets the name and price colors, the texts, and whether each optional view is shown.
 * This means a recycled row keeps no visibility or text from an earlier item.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.strikethrough
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.lorretor.lorsazo_android.databinding.ViewCartItemDetailsBinding

import ca.lorsazo.customer.uikit.text.centsToStringDollars

class CartItemOTDetailsViewHolder(
    private val binding: ViewCartItemDetailsBinding,
    private val checkoutFormatter: ICheckoutFormatter,
    private val formatter: Formatter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CartItemModel) = binding.run {
        val context = root.context

        val contentDefaultColor = context.getColorFromAttr(R.attr.content_default)

        // Both colors are set on every bind, so a reused row starts from the default content
        // color.
        vhcidItemName.setTextColor(contentDefaultColor)
        vhcidItemPrice.setTextColor(contentDefaultColor)

        vhcidItemQuantity.text = context.getString(
                com.lorretor.lorsazo_android.R.string.vhcid_quantity,
                item.orderItem.quantity
        )

        vhcidOfferTag.setVisible(item.isFreeItem)

        vhcidItemName.text = item.orderItem.name
        // If the joined option names come back null through orNull, the line-items view is hidden;
        // otherwise it is shown with that text.
        formatter.formatLineItems(item.orderItem.options.map { option ->
            checkoutFormatter.buildItemOptionDisplayName(option)
        })
                .orNull()
                ?.also {
                    vhcidLineItems.show()
                    vhcidLineItems.text = it
                }
                ?: run {
                    vhcidLineItems.hide()
                }

        val specialInstructions = item.orderItem.specialInstructions
        // Null and empty instructions hide the view. Other text is trimmed and wrapped in double
        // quotes, so whitespace-only instructions show as a pair of empty quotes.
        if (specialInstructions.isNullOrEmpty().not()) {
            vhcidItemInstructions.text = "\"${specialInstructions!!.trim()}\""
            vhcidItemInstructions.show()
        } else {
            vhcidItemInstructions.hide()
        }

        val price = item.orderItem.subtotal
        // The subtotal is read as cents; for example, 1299 is formatted as 12.99 dollars.
        val formattedPrice = price.toLong().centsToStringDollars()
        // A free item still shows its full price, but struck through.
        vhcidItemPrice.text = if (item.isFreeItem) formattedPrice.strikethrough() else formattedPrice

        // The discount block is hidden only when totalDiscounts is exactly zero.
        if (item.orderItem.totalDiscounts == 0L) {
            vhcidDiscountLayout.hide()
        } else {
            // The discounted price is the subtotal minus totalDiscounts; for example, 1299 - 300 =
            // 999 cents, shown as 9.99 dollars.
            val discountString = (price - item.orderItem.totalDiscounts).toLong().centsToStringDollars()
            vhcidDiscountLayout.show()
            vhcidDiscount.text = discountString
        }
    }
}
