/*
 * Binds the empty order history row by giving its layout the view model and applying the binding
 * at once rather than on the next frame.
 */
package ca.lorsazo.customer.features.order.ui

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel

import com.lorretor.lorsazo_android.databinding.ViewOrderEmptyBinding

class EmptyOrderViewHolder(
    private val binding: ViewOrderEmptyBinding,
    private val vm: OrderHistoryViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.vm = vm
        binding.executePendingBindings()
    }
}
