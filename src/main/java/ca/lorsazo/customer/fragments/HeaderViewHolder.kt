/*
 * Binds one header row of the order history; bind accepts only DisplayOrderHeader entries, since
 * any other item fails the cast, and then applies bindings immediately.
 */
package ca.lorsazo.customer.fragments

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.view.DisplayOrderHistoryItem
import com.lorretor.lorsazo_android.databinding.ViewOrderHeaderItemBinding

class HeaderViewHolder(
    private val binding: ViewOrderHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: DisplayOrderHistoryItem) {
        binding.item = entry as DisplayOrderHistoryItem.DisplayOrderHeader
        binding.executePendingBindings()
    }
}
