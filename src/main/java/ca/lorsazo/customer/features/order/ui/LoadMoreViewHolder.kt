/*
 * Binds the load more row by handing the view model's loadMoreOrdersClicked to its layout binding
 * as viewClicked.
 */
package ca.lorsazo.customer.features.order.ui

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel

import com.lorretor.lorsazo_android.databinding.ViewOrderLoadMoreBinding

class LoadMoreViewHolder(
    private val binding: ViewOrderLoadMoreBinding,
    private val vm: OrderHistoryViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * No executePendingBindings call follows, so the value is applied on the next binding pass.
     */
    fun bind() {
        binding.viewClicked = vm.loadMoreOrdersClicked
    }
}
