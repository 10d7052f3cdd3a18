/*
 * Shows the customer's rewards points progress and wires its details and history buttons. While
 * the view is at least STARTED, confirmed points from the shared rewards view model are pushed
 * into the profile view model. Its pointsProgress stream then comes back, gets its points text
 * built, and becomes the binding state. The binding lives only from onViewCreated to
 * onDestroyView, so later code reaches it through safe calls.
 */
package ca.lorsazo.customer.features.rewards.ui.points

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import arrow.core.Some
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.profile.ui.rewards.ProfileRewardsViewModel
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoFragment
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.R as UiKitR
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewRewardsPointsProgressBinding
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsPointsFragment : DisposableFragment(R.layout.view_rewards_points_progress) {

    companion object {
        private const val ICON_Y_TRANSLATION = 10
    }

    private val profileViewModel: ProfileRewardsViewModel by viewModel()
    /**
     * Koin's sharedViewModel takes this from the host activity, so it is shared with sibling
     * fragments, while profileViewModel belongs to this fragment alone.
     */
    private val rewardsViewModel: IRewardsViewModel by sharedViewModel()
    private val analytics: Analytics by inject()
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever there is no view.
     */
    var binding: ViewRewardsPointsProgressBinding? = null
    private val formatter: Formatter by inject()

    /**
     * Builds the label from three parts, in order: the number from formatInteger, the
     * challenge_tile_points string and the points icon. The text parts share one font and size,
     * and the icon is moved by ICON_Y_TRANSLATION.
     */
    private fun formatPoints(points: Int): List<TextPart> {
        return formatter.formatTextRewards(
            TextPart.Text(
                formatter.formatInteger(points),
                fontId = Some(UiKitR.font.jet_sans_digital_extra_bold),
                textSize = Some(R.dimen.rewards_points_text_size_large)
            ),
            TextPart.TextResource(
                R.string.challenge_tile_points,
                fontId = Some(UiKitR.font.jet_sans_digital_extra_bold),
                textSize = Some(R.dimen.rewards_points_text_size_large)
            ),
            TextPart.Icon(UiKitR.drawable.ic_skip_point, sizeId = Some(R.dimen.rewards_points_size_large), extraY = ICON_Y_TRANSLATION)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later pointsProgress emissions then meet a null binding and skip the update instead of
        // touching a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view the base class already inflated. The !! fails fast if the layout is not a
        // data-binding layout.
        val viewDataBinding = DataBindingUtil.bind<ViewRewardsPointsProgressBinding>(
            requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding = viewDataBinding
        viewDataBinding.viewHistoryVisibility = true
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so confirmed points are
            // sent again each time the view comes back to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rewardsViewModel.rewardsLoadedFlow.collect {
                    profileViewModel.rewardsPoints.accept(it.confirmed)
                }
            }
        }

        // The emitted state object itself is changed, its pointsTextParts filled in, before it is
        // bound.
        disposables += profileViewModel.pointsProgress.subscribe {
            it.pointsTextParts = formatPoints(it.rewardsPoints)
            binding?.state = it
        }

        // The 300 ms debounce drops quick repeat taps.
        binding?.rewardsPointsViewDetailsButton?.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                // An existing RewardsInfoFragment is reused if found by tag, or else made through
                // the fragment factory. It is shown only if not yet added, so it cannot be stacked
                // twice.
                analytics.trackEvent(GoogleTagManager.Engagement.RewardsDetailClicked)
                (childFragmentManager
                    .findFragmentByTag(RewardsInfoFragment::class.java.name) as? RewardsInfoFragment
                    ?: childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        RewardsInfoFragment::class.java.name) as RewardsInfoFragment)
                    .takeUnless { it.isAdded }
                    ?.show(childFragmentManager, RewardsInfoFragment::class.java.name)
            }
        })

        binding?.rewardsPointsViewHistoryButton?.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                analytics.trackEvent(GoogleTagManager.Engagement.RewardsViewRewardsHistoryClicked)
                // Uses the home graph's rewards-to-history action through safeNavigate.
                safeNavigate(HomeFragmentDirections.rewardsToRewardsHistory())
            }
        })
    }
}
