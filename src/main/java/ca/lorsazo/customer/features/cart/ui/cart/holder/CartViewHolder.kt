/*
 * Binds a regular cart line item: quantity, name, option lines, quoted instructions, price and
 * discount. checkoutFormatter turns each option into a display name, and formatter combines those
 * names into one text. Each optional view is shown or hidden in both branches, so a recycled
 * holder keeps nothing from its previous item.
 */
package ca.lorsazo.customer.features.cart.ui.cart.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.invisible
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.strikethrough
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.ui.cart.model.CartModel
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCartItemBinding
import ca.lorsazo.customer.uikit.text.centsToStringDollars
import ca.lorsazo.customer.uikit.text.centsToStringNegativeDollars

public class CartViewHolder(
    private val binding: ViewCartItemBinding,
    private val checkoutFormatter: ICheckoutFormatter,
    private val formatter: Formatter,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Covers the instruction text built by string concatenation with literal quotes.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        item: CartModel,
    ) {

        binding.vciItemRemoveButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                // Removal is ignored once the holder has no adapter position; this callback passes
                // no offer id, unlike the free-item row.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

                item.onRowItemClickListener.onItemRemovedClicked(item.orderItem)
            }
        })

        binding.vciRootLayout.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                item.onRowItemClickListener.onRowItemClicked(item.orderItem)
            }
        })
        binding.vciItemQuantity.text = itemView.resources.getString(R.string.vci_quantity, item.orderItem.quantity)
        binding.vciItemName.text = item.orderItem.name
        // Null options become an empty list. When orNull yields null the line-items view is
        // hidden; otherwise it is shown with the formatted text, and the let block's non-null Unit
        // result keeps the elvis branch from running.
        formatter.formatLineItems(item.orderItem.options?.map { checkoutFormatter.buildItemOptionDisplayName(it.toKt()) }.orEmpty()).orNull()
            ?.let {
                binding.vciLineItems.show()
                binding.vciLineItems.text = it
            } ?: binding.vciLineItems.hide()

        // The check runs before trimming, so whitespace-only instructions still show as empty
        // quotes.
        if (item.orderItem.specialInstructions.isNullOrEmpty().not()) {
            binding.vciItemInstructions.apply {
                text = "\"${item.orderItem.specialInstructions?.trim()}\""
                show()
            }
        } else {
            binding.vciItemInstructions.hide()
        }
        // A free item shows the offer icon and its total as the offer price, while the subtotal is
        // struck through beside it.
        if (item.isFreeItem) {
            binding.cartItemOfferIcon.show()
            binding.cartItemOfferPrice.show()
            binding.cartItemOfferPrice.text = item.orderItem.total.centsToStringDollars()
            binding.vciItemPrice.text = item.orderItem.subtotal.centsToStringDollars().strikethrough()
        } else {
            binding.cartItemOfferIcon.invisible()
            binding.cartItemOfferPrice.invisible()
            binding.vciItemPrice.text = item.orderItem.subtotal.centsToStringDollars()
        }
        // The discount row appears only for items that are not free and have a non-zero
        // totalDiscounts, negative values included; for example, 250L is shown via
        // centsToStringNegativeDollars.
        if (item.orderItem.totalDiscounts != 0L && item.isFreeItem.not()) {
            binding.vciDiscount.text = item.orderItem.totalDiscounts.centsToStringNegativeDollars()
            binding.vciDiscountLayout.show()
        } else {
            binding.vciDiscountLayout.hide()
        }
    }
}
