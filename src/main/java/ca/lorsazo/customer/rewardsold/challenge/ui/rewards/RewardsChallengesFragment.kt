/*
 * Binds the rewards challenges screen: new and active challenge lists plus the empty-state views,
 * each driven by an Rx stream from RewardsChallengesViewModel. Challenge responses come as a Flow
 * from the activity-shared rewards view model and are forwarded into this fragment's own view
 * model. Subscriptions start in onViewCreated and are cleared in onDestroyView, and each resume
 * signals viewCreated to the view model.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsChallengesBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeNavigationDelegate
import ca.lorsazo.customer.rewardsold.challenge.ui.adapters.ActiveChallengesAdapter
import ca.lorsazo.customer.rewardsold.challenge.ui.adapters.ChallengesAdapter
import ca.lorsazo.customer.rewardsold.rewards.ui.IRewardsViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RewardsChallengesFragment : Fragment(R.layout.fragment_rewards_challenges) {
    private val binding by viewBindingFragment { FragmentRewardsChallengesBinding.inflate(layoutInflater) }
    /**
     * Lives as long as the fragment, not its view; clear() disposes current subscriptions but
     * leaves the container usable, so a recreated view can subscribe again.
     */
    private val disposables = CompositeDisposable()

    /**
     * owner = { this } scopes this view model to the fragment, while rewardsViewModel below is
     * shared with the host activity.
     */
    private val vm by viewModel<RewardsChallengesViewModel>(owner = { this })
    private val rewardsViewModel by sharedViewModel<IRewardsViewModel>()

    private val navigator by inject<IChallengeNavigationDelegate> { parametersOf(activity) }

    /**
     * Returns the binding's root, which is inflated from layoutInflater without using container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only the first, so returning to the screen signals the view
        // model again.
        vm.viewCreated.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both adapters get the fragment's lifecycle and the view model itself.
        val newChallengesAdapter = ChallengesAdapter(lifecycle, vm)
        val activeChallengesAdapter = ActiveChallengesAdapter(lifecycle, vm)

        binding.newChallenges.adapter = newChallengesAdapter
        binding.activeChallenges.activeChallengesList.adapter = activeChallengesAdapter

        disposables += vm.newChallengesItems
            .subscribe { newChallengesAdapter.submitList(it) }

        disposables += vm.activeChallengesItems
            .subscribe { activeChallengesAdapter.submitList(it) }

        disposables += vm.showNewChallengeInfoModal
            .subscribe { params -> navigator.onShowNewChallengeInfoClicked(params) }

        // Runs in the view's lifecycle scope, so each new view starts its own collector and it is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                rewardsViewModel.challengesResponseFlow
                    .collect {
                        vm.rewardsChallengesResponse.accept(it)
                    }
            }
        }

        // When visible, this empty view shows the text from challengesNotAvailableDescription
        // below.
        disposables += vm.challengesNotAvailableVisibility
            .subscribe { isVisible ->
                binding.rewardsChallengesFragmentNoChallengesView.emptyChallengeConstraintLayout.isVisible =
                    isVisible
            }

        disposables += vm.challengesNotAvailableDescription
            .subscribe { description ->
                binding.rewardsChallengesFragmentNoChallengesView.viewRewardsChallengesEmptyDescriptionText.text =
                    description
            }

        disposables += vm.activeChallengeTilesVisibility
            .subscribe { isVisible -> binding.activeChallenges.activeChallengesList.isVisible = isVisible }

        disposables += vm.newChallengesTilesVisibility
            .subscribe { isVisible -> binding.newChallenges.isVisible = isVisible }

        disposables += vm.newChallengesEmptyStateVisibility
            .subscribe { isVisible -> binding.emptyNewChallengeSection.isVisible = isVisible }
    }
}
