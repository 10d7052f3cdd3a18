/*
 * Binds a cart row for a free item: its name, optional quoted special instructions and subtotal,
 * plus remove and row click handlers that call item.onRowItemClickListener. Unlike the regular
 * cart row, the remove callback also receives item.offerId.
 */
package ca.lorsazo.customer.features.cart.ui.cart.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeItemModel
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import com.lorretor.lorsazo_android.databinding.ViewCartFreeItemBinding
import ca.lorsazo.customer.uikit.text.centsToStringDollars

class CartFreeItemViewHolder(
    private val binding: ViewCartFreeItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: CartFreeItemModel,
    ) {

        // Listeners are set again on every bind, so a recycled holder's clicks use the item it
        // currently shows, not the one bound before.
        binding.vciItemRemoveButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                // Skips removal when the holder no longer has an adapter position, such as after
                // its row was removed; the row click below has no such check.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

                item.onRowItemClickListener.onItemRemovedClicked(item.orderItem, item.offerId)
            }
        })

        binding.vciRootLayout.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                item.onRowItemClickListener.onRowItemClicked(item.orderItem)
            }
        })

        binding.vciItemName.text = item.orderItem.name
        binding.vciItemInstructions.text = "\"${item.orderItem.specialInstructions?.trim()}\""
        // The check runs on the untrimmed value, so instructions made only of whitespace stay
        // visible as an empty pair of quotes.
        binding.vciItemInstructions.setVisible(item.orderItem.specialInstructions.isNullOrEmpty().not())
        binding.vciItemPrice.text = item.orderItem.subtotal.centsToStringDollars()
    }
}
