/*
 * Binds one order-rewards row by pushing the order's rewards details into a receipt view model and
 * wiring the row's view to that model.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsFragment
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel
import ca.lorsazo.customer.features.order.model.OrderRewardsDetails
import ca.lorsazo.customer.logging.logs.e
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRewardsRowBinding
import io.reactivex.disposables.CompositeDisposable

class RewardsDetailsViewHolder(
    private val binding: ViewOrderDetailsRewardsRowBinding, private val viewModel: ReceiptRewardsDetailsViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the subscriptions made by `bindViewAndVM` for the current bind.
     */
    private val disposable = CompositeDisposable()

    fun bind(orderRewardsDetails: OrderRewardsDetails) {
        // Drops the previous bind's subscriptions before new ones are added, so a recycled row
        // does not keep updating from an old binding.
        disposable.clear()
        try {
            viewModel.orderRewardsDetails.accept(orderRewardsDetails)
        } catch (exception: Exception) {
            // A failed push is only logged, and binding continues with whatever the view model
            // already holds.
            e(exception, "Error getting RewardsDetails")
        }
        binding.rewardsDetails.vm = viewModel
        ReceiptRewardsDetailsFragment.bindViewAndVM(disposable, binding.rewardsDetails, viewModel)
    }
}
