/*
 * Shows the rewards section of an order receipt. onViewCreated starts collectors on the view
 * model's flows and then reads a RewardsDetails parcelable from the arguments and passes it to the
 * view model. Each flow drives one part of the binding: whether the section is visible, the total
 * points earned, the points redeemed, and one inflated row for each earned-points entry. Text
 * styles are applied in code to the fixed rows and to each row as it is built.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.reward

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.orderreview.api.domain.model.RewardsDetails
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.databinding.FragmentOrderReceiptRewardsBinding
import ca.lorsazo.customer.orderreview.concrete.databinding.ItemReceiptRewardsDetailsViewBinding
import ca.lorsazo.customer.orderreview.concrete.ui.reward.viewmodel.IOrderRewardsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OrderRewardsFragment : Fragment() {
    companion object {
        /**
         * The caller must store the RewardsDetails under this key. If the key is missing or holds
         * another type, the view model is never given details.
         */
        const val REWARDS_DETAILS_DATA = "rewardsDetailsData"
    }

    /**
     * The binding is inflated from layoutInflater with no parent, and onCreateView returns its
     * root.
     */
    internal val binding by viewBindingFragment {
        FragmentOrderReceiptRewardsBinding.inflate(layoutInflater)
    }

    internal val viewModel: IOrderRewardsViewModel by viewModel()

    private fun setUpUi() {
        // Collection is tied to viewLifecycleOwner, not to the fragment, so no collector keeps
        // writing to the binding of a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run while the fragment is at least CREATED and are cancelled when its view
            // is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // GONE removes the whole container from layout, so a hidden section takes no
                    // space.
                    viewModel.detailsVisibility.collect { isVisible ->
                        binding.container.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    viewModel.pointsEarnedTotal.collect { total ->
                        binding.apply {
                            // The label is set again on every emission together with the value.
                            pointsEarnedTotal.textLabel.text = getString(R.string.rra_total_points_earned)
                            pointsEarnedTotal.textValue.text = total
                        }
                    }
                }

                launch {
                    viewModel.pointsRedeemed.collect { redeemed ->
                        binding.apply {
                            pointsRedeemed.textLabel.text = getString(R.string.rra_points_redeemed)
                            pointsRedeemed.textValue.text = redeemed
                        }
                    }
                }


                launch {
                    viewModel.pointsEarnedDetails.collect { earnedDetails ->

                        binding.apply {
                            // The rows are cleared before each emission so a new list replaces the
                            // old rows instead of being appended to them. An empty list leaves the
                            // container empty.
                            pointsEarnedContainer.removeAllViews()
                        }

                        // Each entry is split into its title and value, and rows are added in list
                        // order.
                        earnedDetails.forEach { (title, value) ->
                            val earnedView = ItemReceiptRewardsDetailsViewBinding.inflate(LayoutInflater.from(context))
                            earnedView.apply {
                                textLabel.text = title
                                textValue.text = value
                                // Detail rows show no icon and use the same detail style as the
                                // redeemed row.
                                icon.visibility = View.GONE
                                listOf(textLabel, textValue).updateTextStyle(R.style.ReceiptRewards_PointTexts_Detail)
                            }

                            binding.apply {
                                pointsEarnedContainer.addView(earnedView.root)
                            }
                        }
                    }
                }
            }
        }

        // The redeemed row gets the detail style and the total row gets the total style.
        listOf(binding.pointsRedeemed.textLabel).updateTextStyle(R.style.ReceiptRewards_PointTexts_Detail)
        listOf(binding.pointsRedeemed.textValue).updateTextStyle(R.style.ReceiptRewards_PointTexts_Detail)
        listOf(binding.pointsEarnedTotal.textLabel, binding.pointsEarnedTotal.textValue).updateTextStyle(R.style.ReceiptRewards_PointTexts_Total)
    }

    /**
     * Applies one text appearance to every view in the list. An empty list changes nothing.
     */
    internal fun List<TextView>.updateTextStyle(@StyleRes styleRes: Int) {
        this.forEach { it.setTextAppearance(styleRes) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()

        val arguments = requireArguments()
        // The typed getParcelable overload exists only from API 33 on
        val details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Yields null when the key is absent.
            arguments.getParcelable(REWARDS_DETAILS_DATA, RewardsDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(REWARDS_DETAILS_DATA) as? RewardsDetails
        }
        // With null details the view model is not called, so the flows keep whatever values they
        // already hold.
        details?.let {
            viewModel.setOrderRewardsDetails(it)
        }
    }
}
