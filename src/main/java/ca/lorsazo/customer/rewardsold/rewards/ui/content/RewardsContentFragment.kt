package ca.lorsazo.customer.rewardsold.rewards.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsContentBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.scroll.ScrollableTabFragment
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.rewardsold.challenge.ui.rewards.RewardsChallengesFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.points.RewardsPointsProgressFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.savings.pass.SavingsPassFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The signed-in Rewards tab that RewardsContainerFragment shows once the rewards have loaded:
 * points, savings pass and challenges, each a child fragment in its container of
 * fragment_rewards_content, under a pull-to-refresh that fetches the rewards again. It is the
 * container's scroll delegate.
 */
class RewardsContentFragment : Fragment(), ScrollableTabFragment {

    private val binding: FragmentRewardsContentBinding by viewBindingFragment {
        FragmentRewardsContentBinding.inflate(layoutInflater)
    }

    /** Shared with the container and the child fragments, which read its flows. */
    internal val vm: IRewardsViewModel by sharedViewModel()

    private val scrollOffsetRelay = BehaviorRelay.createDefault(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the child manager restores the three children itself.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.rewards_content_fragment_points_container, RewardsPointsProgressFragment())
                replace(R.id.rewards_content_fragment_savings_pass_container, SavingsPassFragment())
                replace(R.id.rewards_content_fragment_challenges_container, RewardsChallengesFragment())
            }
        }

        binding.rewardsContentFragmentSwipeRoot.setOnRefreshListener { vm.fetchRewards() }
        binding.rewardsContentFragmentScrollRoot.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> scrollOffsetRelay.accept(scrollY) }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows only while a fetch is loading.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.rewardsChallengesStateFlow.collect { state ->
                    binding.rewardsContentFragmentSwipeRoot.isRefreshing = state is State.Loading
                }
            }
        }
    }

    override fun scrollOffset(): Observable<Int> = scrollOffsetRelay

    override fun scrollToTop(delay: Long) {
        binding.rewardsContentFragmentScrollRoot.postDelayed({ binding.rewardsContentFragmentScrollRoot.smoothScrollTo(0, 0) }, delay)
    }
}
