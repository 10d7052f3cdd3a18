package ca.lorsazo.customer.features.rewards.ui.content

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesFragment
import ca.lorsazo.customer.features.home.ui.home.ScrollableTabFragment
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.features.rewards.ui.points.RewardsPointsFragment
import ca.lorsazo.customer.features.rewards.ui.savings.pass.SavingsPassFragment
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.kotlin.State
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRewardsContentBinding
import io.reactivex.Observable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The signed-in Rewards tab that RewardsContainerFragment shows once the rewards have loaded:
 * points, savings pass and challenges, each a child fragment in its container of
 * fragment_rewards_content, under a pull-to-refresh that fetches the rewards again. It is the
 * container's scroll delegate.
 */
class RewardsContentFragment : Fragment(R.layout.fragment_rewards_content), ScrollableTabFragment {

    var binding: FragmentRewardsContentBinding? = null

    /** Shared with the container and the child fragments, which read its flows. */
    val vm: IRewardsViewModel by sharedViewModel()

    private val scrollOffsetRelay = BehaviorRelay.createDefault(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)

        // After recreation the child manager restores the three children itself.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.rewards_content_fragment_points_container, RewardsPointsFragment())
                replace(R.id.rewards_content_fragment_savings_pass_container, SavingsPassFragment())
                replace(R.id.rewards_content_fragment_challenges_container, RewardsChallengesFragment())
            }
        }

        binding?.rewardsContentFragmentSwipeRoot?.setOnRefreshListener { vm.fetchRewards() }
        binding?.rewardsContentFragmentScrollRoot?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> scrollOffsetRelay.accept(scrollY) }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows only while a fetch is loading.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.rewardsChallengesStateFlow.collect { state ->
                    binding?.rewardsContentFragmentSwipeRoot?.isRefreshing = state is State.Loading
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun scrollOffset(): Observable<Int> = scrollOffsetRelay

    override fun scrollToTop(delayInMillis: Long) {
        binding?.rewardsContentFragmentScrollRoot?.postDelayed({ binding?.rewardsContentFragmentScrollRoot?.smoothScrollTo(0, 0) }, delayInMillis)
    }
}
