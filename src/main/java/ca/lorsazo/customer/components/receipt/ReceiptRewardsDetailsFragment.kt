/*
 * Shows the rewards part of a receipt. The fragment binds its layout and hands the view model to
 * the binding. It subscribes the widgets to the view model's streams, adding each subscription to
 * the fragment's disposables. Then it passes the OrderRewardsDetails from its arguments into the
 * view model's consumer, so the streams are wired before any data is sent.
 */
package ca.lorsazo.customer.components.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.order.model.OrderRewardsDetails
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentReceiptRewardsBinding
import com.lorretor.lorsazo_android.databinding.ItemReceiptRewardsDetailsBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Rewards information displayed in the receipt screen.
 */
class ReceiptRewardsDetailsFragment : DisposableFragment(R.layout.fragment_receipt_rewards) {

    private val vm by viewModel<ReceiptRewardsDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding component is built from the view lifecycle rather than the fragment's, and
        // the non-null assertion makes a null bind result fail here.
        val binding: FragmentReceiptRewardsBinding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

        with(binding) {
            this.vm = this@ReceiptRewardsDetailsFragment.vm
            bindViewAndVM(disposables, binding, this@ReceiptRewardsDetailsFragment.vm)
            // If arguments are absent or hold no parcelable under REWARDS_DETAILS_DATA, the chain
            // ends empty and the view model is given no details.
            arguments.toOption()
                    .flatMap { it.getParcelable<OrderRewardsDetails>(REWARDS_DETAILS_DATA).toOption() }
                    .map { this@ReceiptRewardsDetailsFragment.vm.orderRewardsDetails.accept(it) }
        }
    }

    companion object {
        const val REWARDS_DETAILS_DATA = "rewardsDetailsData"

        internal fun updateTextStyle(textViews: List<TextView>, style: Int) {
            textViews.forEach {
                it.setTextAppearance(style)
            }
        }

        /**
         * Takes the disposables, binding and view model as parameters rather than reading them
         * from a fragment instance.
         */
        fun bindViewAndVM(disposables: CompositeDisposable, binding: FragmentReceiptRewardsBinding, vm: ReceiptRewardsDetailsViewModel) {
            with(binding) {
                // true maps to VISIBLE and false to GONE, so a hidden container takes no layout
                // space.
                disposables += vm.detailsVisibility
                    .map { visibility -> if (visibility) View.VISIBLE else View.GONE }
                    .subscribe(container::setVisibility)

                disposables += vm.pointsRedeemed
                    .subscribe(pointsRedeemed::setValue)

                disposables += vm.pointsEarnedTotal
                    .subscribe(pointsEarnedTotal::setValue)

                // Each emission clears the rows already added before inflating new ones, so two
                // emissions of two pairs leave two rows, not four; an empty list leaves the
                // container empty.
                disposables += vm.pointsEarnedDetails.subscribe {
                    pointsEarnedContainer.removeAllViews()
                    it.forEach { (label, value) ->
                        ItemReceiptRewardsDetailsBinding.inflate(LayoutInflater.from(pointsEarnedContainer.context)).apply {
                            this.label = label
                            this.value = value
                            this.icon.visibility = View.GONE
                            updateTextStyle(listOf(textLabel, textValue), R.style.TextAppearance_LorsaZo_Body_Regular_Bold)
                            pointsEarnedContainer.addView(root)
                        }
                    }
                }

                // pointsRedeemed label/value
                updateTextStyle(listOf(pointsRedeemed.textLabel), R.style.TextAppearance_LorsaZo_Body_Regular_Bold)
                updateTextStyle(listOf(pointsRedeemed.textValue), R.style.TextAppearance_LorsaZo_Body_Regular_Bold)
                // pointsEarned label/value
                updateTextStyle(listOf(pointsEarnedTotal.textLabel, pointsEarnedTotal.textValue), R.style.TextAppearance_LorsaZo_Body_Strong)
            }
        }
    }
}
