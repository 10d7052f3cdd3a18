/*
 * Holds the load-more row of the order history list; bind hands the view model's
 * loadMoreOrdersClicked to the layout's viewClicked variable.
 */
package ca.lorsazo.customer.fragments

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.view.OrderHistoryViewModel
import com.lorretor.lorsazo_android.databinding.ViewOrderLoadMoreBinding

class LoadMoreViewHolder(
    private val binding: ViewOrderLoadMoreBinding,
    private val vm: OrderHistoryViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.viewClicked = vm.loadMoreOrdersClicked
    }
}
