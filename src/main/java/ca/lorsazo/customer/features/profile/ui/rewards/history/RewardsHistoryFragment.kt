/*
 * Shows the rewards history screen by binding the fragment layout, filling a
 * RewardsHistoryAdapter-backed list and mirroring the view model's streams onto the refresh
 * spinner, empty view, error view and list. User actions (swipe to refresh, the error view's
 * button) are pushed into vm.pullToRefreshed, and vm.navigateTo events either navigate up or open
 * RewardsInfoFragment. Every subscription goes into the inherited disposables, and vm.viewCreated
 * is signalled only after all of them are in place.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.history

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsHistoryBinding
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.ui.history.RewardsHistoryAdapter
import ca.lorsazo.customer.rewardsold.rewards.ui.info.RewardsInfoFragment
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsHistoryFragment : DisposableFragment(ca.lorsazo.customer.concrete.rewards.R.layout.fragment_rewards_history) {

    private val vm by viewModel<RewardsHistoryViewModel>()

    private val formatter: IRewardsFormatter by inject()
    private val numberFormatter: INumberFormatter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! assumes the layout passed to the constructor is a data binding layout. The
        // binding component receives the view's lifecycle, not the fragment's.
        val binding = DataBindingUtil.bind<FragmentRewardsHistoryBinding>(
                requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        setupNavigation(binding.toolbar, ca.lorsazo.customer.uikit.R.drawable.ic_arrow_left)

        binding.swipeRefreshLayout.setColorSchemeColors(
                requireActivity().getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.interactive_brand)
        )

        // The adapter shares the view model's points progress state and the fragment's
        // disposables. Its details callback opens the info dialog directly, without going through
        // vm.navigateTo.
        val adapter = RewardsHistoryAdapter(
                pointsProgressState = vm.pointsProgressState,
                lifecycle = lifecycle,
                disposables = disposables,
                formatter = formatter,
                numberFormatter = numberFormatter,
                onDetailsClick = {
                    RewardsInfoFragment().show(childFragmentManager)
                }
        )
        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener { vm.pullToRefreshed.accept(Unit) }

        disposables += vm.loadingVisibility.subscribe {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        disposables += vm.tierDescriptionText.subscribe {
            binding.emptyView.tierDescTextView.text = it
        }

        disposables += vm.emptyVisibility.subscribe {
            binding.emptyView.linearLayout.toggleVisibility(it)
        }

        disposables += vm.errorVisibility.subscribe {
            binding.errorView.fcEmptyState.toggleVisibility(it)
        }

        // The error view's button triggers the same refresh as a swipe. The debounce listener
        // drops repeated taps within its 300L window.
        binding.errorView.fcGoBackToRestaurants.setOnClickListener(object :
                DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                vm.pullToRefreshed.accept(Unit)
            }
        })

        // Each emission of rewardsStubs replaces the whole list through submitList.
        disposables += vm.rewardsStubs.subscribe(adapter::submitList)

        disposables += vm.navigateTo.subscribe {
            Do.exhaustive(when (it) {
                is RewardsHistoryViewNavigation.GoBack -> navController.navigateUp()
                is RewardsHistoryViewNavigation.RewardsInfo -> RewardsInfoFragment().show(childFragmentManager)
            })
        }

        // This is emitted last so that whatever the view model produces in response reaches
        // subscribers that already exist.
        vm.viewCreated.accept(Unit)
    }
}
