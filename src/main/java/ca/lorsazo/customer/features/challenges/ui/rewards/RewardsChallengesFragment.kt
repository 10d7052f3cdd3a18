/*
 * Shows two lists of challenges, new and active, and opens an info modal when the screen's view
 * model asks for one. The layout is bound with data binding, and each list gets its own adapter
 * that shares the fragment's lifecycle and view model. Rx streams from the view model push list
 * contents and modal requests into the UI, and their subscriptions are kept in the inherited
 * disposables. Challenge responses come from the rewards view model, which is shared across
 * screens, and are relayed into this screen's view model.
 */
package ca.lorsazo.customer.features.challenges.ui.rewards

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.challenges.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.features.challenges.ui.adapters.ActiveChallengesAdapter
import ca.lorsazo.customer.features.challenges.ui.adapters.ChallengesAdapter
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRewardsChallengesBinding
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsChallengesFragment : ScreenFragment(R.layout.fragment_rewards_challenges) {

    override val vm: RewardsChallengesViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so this instance is shared with other screens, unlike
     * vm above.
     */
    private val rewardsViewModel: IRewardsViewModel by sharedViewModel()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated view has no binding for this layout; the binding component
        // is tied to the view's lifecycle, not the fragment's.
        val binding = DataBindingUtil.bind<FragmentRewardsChallengesBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.also {
            it.vm = vm
        }

        val newChallengesAdapter = ChallengesAdapter(
            lifecycle,
            vm
        )
        val activeChallengesAdapter = ActiveChallengesAdapter(
            lifecycle,
            vm
        )

        with(binding) {
            newChallenges.adapter = newChallengesAdapter
            activeChallenges.activeChallengesList.adapter = activeChallengesAdapter
        }

        // Each emission replaces the whole adapter list through submitList.
        vm.newChallengesItems
            .subscribe { newChallengesAdapter.submitList(it) }
            .addTo(disposables)

        vm.activeChallengesItems
            .subscribe { activeChallengesAdapter.submitList(it) }
            .addTo(disposables)

        vm.showNewChallengeInfoModal
            .subscribe { showInfoModal(it) }
            .addTo(disposables)
            
        // Forwards challenge responses from the shared rewards view model to this screen's view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled once the view lifecycle drops below CREATED, that is, when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                rewardsViewModel.challengesResponseFlow.collect { vm.rewardsChallengesResponse.accept(it) }
            }
        }
    }

    /**
     * Navigates with a directions action from the home graph.
     */
    private fun showInfoModal(infoModalParams: ChallengeInfoModalParams) = safeNavigate(
        HomeFragmentDirections.homeToChallengesInfo(
            infoModalParams
        )
    )
}
