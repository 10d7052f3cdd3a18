/*
 * Wraps the XML cart row layout in Compose for a free order item. freeOrderItemContent returns a
 * composable lambda, and the caller must invoke it. Then AndroidView inflates the row, and its
 * update block fills in the name, the instructions and the subtotal. It also sends remove and row
 * clicks back to the item's onRowItemClickListener.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui.list.items

import android.view.LayoutInflater
import android.view.View

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import ca.lorsazo.customer.cart.concrete.R
import ca.lorsazo.customer.cart.concrete.databinding.ViewCartItemBinding
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.features.cart.ui.cart.model.FreeOrderItemModel
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

import ca.lorsazo.customer.uikit.text.centsToStringDollars

@Composable
fun freeOrderItemContent(item: FreeOrderItemModel): @Composable () -> Unit = {
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.view_cart_item, null, false)
        },
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        update = { rowView ->
            val binding = ViewCartItemBinding.bind(rowView)
            with(binding) {
                // Listeners are set inside update, so each rebind replaces the old ones and clicks
                // report the item that is bound at that time.
                cartItemRemoveButton.setOnClickListener(object : DebounceOnClickListener(300L) {
                    override fun doClick(view: View) {
                        item.onRowItemClickListener.onItemRemovedClicked(
                            item.orderItem,
                            item.offerId,
                        )
                    }
                })
                cartItemRootLayout.setOnClickListener(object : DebounceOnClickListener(300L) {
                    override fun doClick(view: View) {
                        item.onRowItemClickListener.onRowItemClicked(
                            item.orderItem,
                        )
                    }
                })
                cartItemName.text = item.orderItem.name
                // Spaces and control characters are trimmed from both ends and the result is
                // quoted, e.g. "  no onions\n" shows as "no onions" in quotes. Null is hidden by
                // the next line.
                cartItemInstructions.text = "\"${item.orderItem.specialInstructions?.trim { it <= ' ' }}\""
                cartItemInstructions.setVisible(!item.orderItem.specialInstructions.isNullOrEmpty())
                cartItemPrice.text = item.orderItem.subtotal.centsToStringDollars()
            }
        },
    )
}
