/*
 * Shows one savings pass by collecting the activity-scoped rewards view model's savingsPassFlow
 * and drawing each non-null item into the view binding. Collection is tied to the view lifecycle,
 * so updates stop when the view is destroyed. A tap on the details button passes the item
 * currently shown to the navigation delegate.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.savings.pass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.ViewSavingsPassBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.domain.model.SavingsPassViewData
import ca.lorsazo.customer.rewardsold.rewards.delegates.ISavingsPassNavigationDelegate
import ca.lorsazo.customer.rewardsold.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.uikit.R as uikitR
import ca.lorsazo.customer.uikit.extensions.setImageUrl
import ca.lorsazo.customer.uikit.extensions.setImageUrlBackground
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class SavingsPassFragment : Fragment(R.layout.view_savings_pass) {

    /**
     * The owner is the host activity, so any fragment in that activity asking for this type gets
     * the same instance and the same flow.
     */
    @VisibleForTesting
    internal val rewardsViewModel by sharedViewModel<IRewardsViewModel>(owner = { requireActivity() })

    private val binding by viewBindingFragment { ViewSavingsPassBinding.inflate(layoutInflater) }
    /**
     * Resolved lazily with the current activity as its parameter. It is first read inside the
     * click listener.
     */
    private val navigationDelegate: ISavingsPassNavigationDelegate by inject { parametersOf(activity) }

    @VisibleForTesting
    internal fun updateSavingsPass(savingsPassViewData: SavingsPassViewData?) {
        // A null emission changes nothing, so the previous pass stays on screen.
        if (savingsPassViewData == null) return
        binding.apply {
            savingsPassViewConstraintLayout.setImageUrlBackground(
                savingsPassViewData.backgroundUrl,
                uikitR.attr.support_brand_05
            )
            savingsPassViewIconImage.setImageUrl(
                savingsPassViewData.iconUrl,
                uikitR.drawable.ic_savings_pass_black
            )
            savingsPassViewNameText.text = savingsPassViewData.name
            savingsPassViewDescriptionText.text = savingsPassViewData.description
            savingsPassViewExpirationText.text = savingsPassViewData.expiryDateText
            // The listener is replaced on each emission, so a tap always sends the most recently
            // shown pass.
            savingsPassMoreDetailsButton.setOnClickListener {
                navigationDelegate.onDetailsClicked(savingsPassViewData)
            }
        }
    }

    /**
     * Returns the binding's root instead of inflating the constructor's layout id, so the view
     * tree comes from ViewSavingsPassBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view reaches CREATED and is cancelled when the view
            // lifecycle drops below it on destroy.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                rewardsViewModel.savingsPassFlow.collect { savingsPassViewData ->
                    updateSavingsPass(savingsPassViewData)
                }
            }
        }

    }
}
