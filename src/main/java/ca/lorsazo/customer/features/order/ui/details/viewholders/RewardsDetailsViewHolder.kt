/*
 * Shows an order's rewards in a list row. bind pushes the order into a view model shared by all
 * binds of this holder, then wires the embedded rewards layout to that view model through
 * ReceiptRewardsDetailsFragment.bindViewAndVM, passing in this holder's disposable.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsFragment
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel
import ca.lorsazo.customer.logging.logs.Timber.Forest.e
import com.lorretor.lorsazo_android.databinding.FragmentReceiptRewardsBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRewardsRowBinding
import io.reactivex.disposables.CompositeDisposable

class RewardsDetailsViewHolder(
    private val binding: ViewOrderDetailsRewardsRowBinding,
    private val viewModel: ReceiptRewardsDetailsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val disposable: CompositeDisposable = CompositeDisposable()

    fun bind(item: RewardModel) {
        try {
            viewModel.orderRewardsDetails.accept(item.order)
        } catch (exception: Exception) {
            e(exception, "Error getting RewardsDetails")
        }
        val rewardsBinding: FragmentReceiptRewardsBinding = binding.rewardsDetails
        rewardsBinding.vm = viewModel
        // Drops subscriptions from an earlier bind, so a recycled row does not keep stale ones
        // alongside the new ones.
        disposable.clear()
        ReceiptRewardsDetailsFragment.bindViewAndVM(disposable, rewardsBinding, viewModel)
    }
}
