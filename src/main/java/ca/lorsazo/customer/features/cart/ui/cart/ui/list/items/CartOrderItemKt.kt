/*
 * Wraps an inflated cart-row XML layout in a Compose AndroidView and fills it from an OrderItem.
 * The factory inflates view_cart_item once per view instance, while the update block rebinds
 * ViewCartItemBinding and rewrites every field on each run, so no value from an earlier item
 * survives. Remove-button and row clicks go to the item's onRowItemClickListener, and the optional
 * sections are shown or hidden from the data.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui.list.items

import ca.lorsazo.customer.uikit.text.centsToStringNegativeDollars

import ca.lorsazo.customer.uikit.text.centsToStringDollars

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ca.lorsazo.customer.cart.concrete.R
import ca.lorsazo.customer.cart.concrete.databinding.ViewCartItemBinding
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.invisible
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.strikethrough
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.ui.cart.model.OrderItem
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

/**
 * Needed because the instructions text is built by concatenating literal quote marks instead of
 * using a string resource.
 */
@SuppressLint("SetTextI18n")
@Composable
fun orderItemContent(
    item: OrderItem,
    checkoutFormatter: ICheckoutFormatter,
    formatter: Formatter,
): @Composable () -> Unit {
    // The content is returned as a lambda that captures the item and both formatters, so the
    // caller chooses where to invoke it.
    return {
        AndroidView(
            factory = { context -> LayoutInflater.from(context).inflate(R.layout.view_cart_item, null, false) },
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            update = { view ->
                val binding = ViewCartItemBinding.bind(view)
                with(binding) {
                    // Both listeners are replaced on every update so they always target the
                    // current item, and the 300 ms debounce drops repeat taps within that window.
                    cartItemRemoveButton.setOnClickListener(object :
                        DebounceOnClickListener(300L) {
                        override fun doClick(v: View) {
                            item.onRowItemClickListener.onItemRemovedClicked(item.orderItem)
                        }
                    })
                    cartItemRootLayout.setOnClickListener(object :
                        DebounceOnClickListener(300L) {
                        override fun doClick(v: View) {
                            item.onRowItemClickListener.onRowItemClicked(item.orderItem)
                        }
                    })
                    cartItemQuantity.text =
                        view.context.resources.getString(
                            R.string.vci_quantity,
                            item.orderItem.quantity
                        )
                    cartItemName.text = item.orderItem.name
                    // Null options give a null list, which is passed on as an empty list; when
                    // orNull yields null, the line-items view is hidden.
                    val list = item.orderItem.options?.map { losition ->
                        checkoutFormatter.buildItemOptionDisplayName(losition)
                    }
                    val lineItem = formatter.formatLineItems(list ?: emptyList()).orNull()
                    if (lineItem == null) {
                        cartItemLineItems.hide()
                    } else {
                        cartItemLineItems.show()
                        cartItemLineItems.text = lineItem
                    }
                    val instructions = item.orderItem.specialInstructions
                    if (instructions.isNullOrEmpty()) {
                        cartItemInstructions.hide()
                    } else {
                        // The trim drops leading and trailing spaces and control characters before
                        // quoting, e.g. "  no onions " is shown as no onions inside quote marks.
                        cartItemInstructions.text = "\"${instructions.trim { it <= ' ' }}\""
                        cartItemInstructions.show()
                    }
                    // Free items show the total as the offer price beside a struck-through
                    // subtotal; otherwise the offer views are made invisible, not hidden.
                    if (item.isFreeItem) {
                        cartItemOfferIcon.show()
                        cartItemOfferPrice.show()
                        cartItemOfferPrice.text = item.orderItem.total.centsToStringDollars()
                        cartItemPrice.text =
                            item.orderItem.subtotal.centsToStringDollars().strikethrough()
                    } else {
                        cartItemOfferIcon.invisible()
                        cartItemOfferPrice.invisible()
                        cartItemPrice.text = item.orderItem.subtotal.centsToStringDollars()
                    }
                    // The discount row appears only for a non-zero discount on a non-free item,
                    // formatted as negative dollars.
                    if (item.orderItem.totalDiscounts != 0L && !item.isFreeItem) {
                        cartItemDiscount.text =
                            item.orderItem.totalDiscounts.centsToStringNegativeDollars()
                        cartItemDiscountLayout.show()
                    } else {
                        cartItemDiscountLayout.hide()
                    }
                }
            },
        )
    }
}
