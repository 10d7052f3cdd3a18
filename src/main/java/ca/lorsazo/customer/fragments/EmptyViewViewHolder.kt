/*
 * Holds the order-history list's empty-state row and binds the shared order-history view model
 * into its layout.
 */
package ca.lorsazo.customer.fragments

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.view.OrderHistoryViewModel

import com.lorretor.lorsazo_android.databinding.ViewOrderEmptyBinding

class EmptyViewViewHolder(
    private val binding: ViewOrderEmptyBinding,
    private val vm: OrderHistoryViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.vm = vm
        // Applies the binding immediately, so the row is filled before it is drawn.
        binding.executePendingBindings()
    }
}
