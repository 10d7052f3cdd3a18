/*
 * Shows the rewards error screen, where the user can retry loading rewards with a button or by
 * pulling to refresh. Both actions call fetchRewards on the view model shared with the host
 * activity. The swipe spinner follows the challenges state flow, which is collected only while the
 * view is at least started. The binding is valid only between onViewCreated and onDestroyView.
 */
package ca.lorsazo.customer.features.rewards.error

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRewardsErrorNewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RewardsErrorFragment : Fragment(R.layout.fragment_rewards_error_new) {

    var binding: FragmentRewardsErrorNewBinding? = null

    val vm: IRewardsViewModel by sharedViewModel()

    /**
     * The spinner shows only for Loading, so any other state stops it, and nothing happens once
     * the binding is cleared.
     */
    internal fun updateState(state: State<Unit>) {
        binding?.rewardsErrorFragmentSwipeRoot?.isRefreshing = (state is State.Loading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)

        binding?.rewardsErrorDialogRetryButton?.setOnClickListener(object: DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                vm.fetchRewards()
            }
        })

        binding?.rewardsErrorFragmentSwipeRoot?.setColorSchemeColors(this.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.support_brand_01))
        binding?.rewardsErrorFragmentSwipeRoot?.setOnRefreshListener { vm.fetchRewards() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.rewardsChallengesStateFlow.collect { state ->
                    updateState(state)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before the super call so no later update can touch the destroyed
        // views.
        binding = null
        super.onDestroyView()
    }
}
