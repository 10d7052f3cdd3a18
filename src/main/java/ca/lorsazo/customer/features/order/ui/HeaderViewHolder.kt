/*
 * Binds an order-history header row by casting its item to a header and applying the data binding
 * at once rather than on the next frame.
 */
package ca.lorsazo.customer.features.order.ui

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem
import com.lorretor.lorsazo_android.databinding.ViewOrderHeaderItemBinding

class HeaderViewHolder(private val binding: ViewOrderHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(entry: DisplayOrderHistoryItem) {
        // Callers must pass only header items here, since any other item throws
        // ClassCastException.
        binding.item = entry as DisplayOrderHistoryItem.DisplayOrderHeader
        binding.executePendingBindings()
    }
}
