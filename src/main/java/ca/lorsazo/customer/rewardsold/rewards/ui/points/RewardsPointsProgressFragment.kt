/*
 * Shows the user's rewards points progress: a progress bar, redeem-option markers and value
 * labels, plus buttons for rewards details and history. While the view is at least STARTED,
 * confirmed points from the shared rewards view model are pushed into the progress provider. The
 * provider's pointsProgress stream then drives every text, marker and bar update. Subscriptions
 * made in onViewCreated are dropped in onDestroyView, so each new view gets a fresh subscription.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.setConstraintHorizontalBias
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.rewardsold.rewards.provider.IRewardsPointsProgressProvider
import ca.lorsazo.customer.rewardsold.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.info.RewardsInfoFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class RewardsPointsProgressFragment : Fragment() {

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can accept new
     * subscriptions if the fragment builds a new view later.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built from the fragment's layoutInflater with no parent; onCreateView just hands back this
     * binding's root.
     */
    private val binding: ViewRewardsPointsProgressBinding by viewBindingFragment {
        ViewRewardsPointsProgressBinding.inflate(layoutInflater)
    }

    private val pointsProvider: IRewardsPointsProgressProvider by inject()

    private val rewardsViewModel: IRewardsViewModel by sharedViewModel()

    private val analytics: IRewardsAnalyticsDelegate by inject()

    /**
     * The current activity is passed as a parameter, so the navigation delegate is resolved
     * against that host activity.
     */
    private val navigator: IRewardsNavigationDelegate by inject {
        parametersOf(activity)
    }

    private val formatter: IRewardsFormatter by inject()

    private val numberFormatter: INumberFormatter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pointsProgress subscription so later emissions cannot write into the views of
        // a destroyed layout.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rewardsPointsViewHistoryButton.isVisible = true

        // Forward the confirmed points of every loaded rewards state to the progress provider
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start. The provider is only fed while the fragment is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rewardsViewModel.rewardsLoadedFlow.collect {
                    pointsProvider.rewardsPoints.accept(it.confirmed)
                }
            }
        }

        // The debounce of 300 ms keeps rapid taps from logging analytics or opening the dialog
        // more than once.
        binding.rewardsPointsViewDetailsButton.setOnClickListener(object :
            DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                analytics.onRewardsDetailClicked()

                // Reuse an already attached info dialog, otherwise create a new one
                val rewardsInfoFragment =
                    (childFragmentManager.findFragmentByTag(
                        RewardsInfoFragment::class.java.name
                    ) as? RewardsInfoFragment)
                        ?: childFragmentManager.fragmentFactory.instantiate(
                            requireContext().classLoader,
                            RewardsInfoFragment::class.java.name
                        ) as RewardsInfoFragment
                // A dialog found by tag, for example one restored after a configuration change, is
                // already added. This guard keeps a second copy from being shown on top of it.
                if (!rewardsInfoFragment.isAdded) {
                    rewardsInfoFragment.show(
                        childFragmentManager,
                        RewardsInfoFragment::class.java.name
                    )
                }
            }
        })

        binding.rewardsPointsViewHistoryButton.setOnClickListener(object :
            DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                navigator.onRewardsHistoryClicked()
                analytics.onRewardsHistoryClicked()
            }
        })

        // Subscribed on each onViewCreated. Each emitted state has its pointsTextParts filled in
        // place from rewardsPoints before any view is updated, so the title always reflects the
        // same state object.
        disposables += pointsProvider.pointsProgress.subscribe {
            it.pointsTextParts = ProfileRewardsPointsProgressState.formatPoints(
                it.rewardsPoints,
                formatter,
                numberFormatter
            )
            binding.apply {
                rewardsPointsViewHistoryButton.isVisible = true
                rewardsPointsViewRedeemableValueText.text = it.redeemableValue
                // A missing bias falls back to 0.0f, which pins the marker to the start edge of
                // its constraints.
                rewardsPointsViewRedeemOptionMarker1.setConstraintHorizontalBias(
                    it.option1.bias.orNull() ?: 0.0f
                )
                rewardsPointsViewRedeemOptionMarker2.setConstraintHorizontalBias(
                    it.option2.bias.orNull() ?: 0.0f
                )
                rewardsPointsViewRedeemOptionMarker3.setConstraintHorizontalBias(
                    it.option3.bias.orNull() ?: 0.0f
                )
                // The fourth option only supplies the maximum value label; no marker is positioned
                // for it.
                rewardsPointsViewMaxRedeemableValueText.text = it.option4.value
                rewardsPointsViewThirdRedeemableValueText.text = it.option3.value
                rewardsPointsViewSecondRedeemableValueText.text = it.option2.value
                rewardsPointsViewFirstRedeemableValueText.text = it.option1.value
                rewardsPointsViewTitleText.setTextParts(it.pointsTextParts)
                rewardsPointsViewProgressBar.apply {
                    // Max is set before progress because ProgressBar clamps progress to the
                    // current max. With an old max of 100 and a new max of 5000, setting progress
                    // 3000 first would leave it clamped at 100.
                    max = it.maxPointsAvailable
                    progress = it.redeemablePoints
                }
            }
        }
    }
}
