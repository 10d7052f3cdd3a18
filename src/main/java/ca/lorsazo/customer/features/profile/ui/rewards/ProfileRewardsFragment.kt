/*
 * Shows the profile rewards screen: the tier summary, the progression cards (one fixed card or a
 * paged carousel with dot indicator), the points bar with redeem markers, and the onboarding tour.
 * onViewCreated subscribes the views to the ViewModel's Rx streams and routes taps back into its
 * relays. Every subscription goes into one CompositeDisposable. onDestroyView clears it, removes
 * pending delayed posts and destroys the tour, so no callback reaches a dead binding. A host can
 * push events through the returned Consumers and observe contentState.
 */
package ca.lorsazo.customer.features.profile.ui.rewards

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import arrow.core.Tuple3

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.setConstraintHorizontalBias
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.profile.ui.ContentState
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
import ca.lorsazo.customer.features.profile.ui.rewards.onboarding.OnboardingRewardsTour
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardViewPagerAdapter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.ui.info.RewardsInfoFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentProfileRewardsBinding

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import me.relex.circleindicator.CircleIndicator3

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileRewardsFragment : Fragment(R.layout.fragment_profile_rewards), BackPressedAware {

    /**
     * Supplies every stream subscribed in onViewCreated and every relay handed out by refresh,
     * showOnboardingTour and showRewards.
     */
    private val vm: ProfileRewardsViewModel by viewModel()

    private val analytics: Analytics by inject()
    private val formatter: IRewardsFormatter by inject()
    private val numberFormatter: INumberFormatter by inject()

    /**
     * Inflated with a DataBindingComponentImpl tied to the fragment lifecycle. Because
     * onCreateView returns this root, the layout id given to Fragment is not inflated separately.
     */
    private val binding by viewBindingFragment {
        FragmentProfileRewardsBinding.inflate(layoutInflater, DataBindingComponentImpl(lifecycle))
    }

    /**
     * clear() rather than dispose() is used in onDestroyView, so the same container accepts new
     * subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * The no-argument Handler binds to the looper of the thread constructing the fragment. It is
     * only used for the delayed page selection.
     */
    private val handler = Handler()

    /**
     * Page transformer. position is the page's distance from the current page in pages: 0 is
     * current and ±1 are neighbours. With an offset dimen of 8px the shift is 16px, so a page at 1
     * moves -16px in LTR and +16px in RTL, pulling neighbours toward the centre either way.
     */
    private fun addOffsetToPage(page: View, position: Float) {
        val offset = resources.getDimensionPixelSize(R.dimen.offset) * 2
        when (ViewCompat.getLayoutDirection(page.rootView)) {
            View.LAYOUT_DIRECTION_RTL -> page.translationX = position * offset
            else -> page.translationX = position * -offset
        }
    }

    private fun setupViewPager(
        viewPager: ViewPager2,
        indicator: CircleIndicator3,
        viewPagerAdapter: ProgressionCardViewPagerAdapter
    ) {
        // Clipping is disabled so the translated neighbour pages can draw outside the padding and
        // stay visible as peeks.
        viewPager.setClipToPadding(false)
        viewPager.setClipChildren(false)
        // Keeps one page on each side laid out, so the neighbours the transformer shifts actually
        // exist.
        viewPager.offscreenPageLimit = 1
        viewPager.addItemDecoration(ProgressionCardDecoration)
        viewPager.setPageTransformer { page, position ->
            addOffsetToPage(page, position)
        }
        viewPager.adapter = viewPagerAdapter
        indicator.setViewPager(viewPager)
        // Lets the dots follow item count changes after later submitList calls, not just the
        // initial binding.
        viewPagerAdapter.registerAdapterDataObserver(indicator.adapterDataObserver)
    }

    fun contentState(): Observable<ContentState> {
        return vm.contentState
    }

    /**
     * True only while the onboarding tour is showing.
     */
    override fun onBackPressed(): Boolean {
        return OnboardingRewardsTour.isVisible()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tour is torn down with the view because it was started on views of this binding.
        OnboardingRewardsTour.destroy()
        disposables.clear()
        // Passing null removes every pending callback, including a not-yet-run initial card
        // selection.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        vm.viewResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter bound to the fragment lifecycle is made per view creation. The
        // progression-card subscription captures it to submit lists.
        ProgressionCardViewPagerAdapter(lifecycle).let { viewPagerAdapter ->
            binding.run {
                setupViewPager(viewPagerProgressionCards, indicator, viewPagerAdapter)
            }

            disposables += vm.visibilityState.subscribe { state ->
                binding.apply {
                    frameLayout.toggleVisibility(state.isVisible)
                    linearLayout.toggleVisibility(state.isAvailable)
                    errorFrameLayout.toggleVisibility(state.isErrorState)
                    // The loading overlay depends on initialLoading(), not on a generic loading
                    // flag.
                    loadingFrameLayout.toggleVisibility(state.initialLoading())
                }
            }

            disposables += vm.onboardingTakeTourVisibility.subscribe { show ->
                binding.rewardsTakeTour.toggleVisibility(show)
            }

            // The 300 ms debounce drops rapid repeat taps before they reach the ViewModel relay.
            binding.rewardsTakeTourComponent.container.setOnClickListener(
                object : DebounceOnClickListener(300L) {
                    override fun doClick(view: View) {
                        vm.onboardingTakeTourClicked.accept(Unit)
                    }
                }
            )

            // Together with isSingleCard this chooses between the pager plus indicator and the
            // single-card container; the fragment does not check that exactly one is shown.
            disposables += vm.isMultiCard.subscribe { show ->
                binding.viewPagerProgressionCards.toggleVisibility(show)
                binding.indicator.toggleVisibility(show)
            }

            disposables += vm.isSingleCard.subscribe { show ->
                binding.singleCardContainer.toggleVisibility(show)
            }

            disposables += vm.tierInfo.subscribe { tierInfo ->
                binding.viewTierInfo.apply {
                    textViewStatus.text = getString(
                        ca.lorsazo.customer.concrete.rewards.R.string.profile_rewards_tier_info_title,
                        tierInfo.tierName
                    )
                    textViewSubtitle.setTextParts(tierInfo.tierDescription)
                    imageViewIcon.setImageResource(tierInfo.tierIcon)
                }
            }

            // Exactly one card is bound directly into the single-card view. Zero or several go to
            // the pager. For three cards with initialCardSelectionIndex 2, the list is submitted
            // and 600 ms later the pager jumps to the third card.
            disposables += vm.progressionCards.subscribe { cards ->
                val card = cards.cards.singleOrNull()
                if (card != null) {
                    ProgressionCardViewPagerAdapter.setupView(binding.viewSingleCard, card)
                } else {
                    viewPagerAdapter.submitList(cards.cards)

                    handler.postDelayed({
                        binding.viewPagerProgressionCards
                            .currentItem = cards.initialCardSelectionIndex
                    }, PROGRESS_CARD_DELAY)
                }
            }

            // The tour highlights three views in order: tier info, the card area picked by the
            // emitted flag (single container when true, pager otherwise), and the points progress
            // view.
            disposables += vm.showOnboardingRewards.subscribe { singleCard ->
                OnboardingRewardsTour.newInstance()
                    .startTour(
                        this@ProfileRewardsFragment,
                        Tuple3(
                            binding.viewTierInfo.root,
                            if (singleCard) {
                                binding.singleCardContainer
                            } else {
                                binding.viewPagerProgressionCards
                            },
                            binding.viewPointsProgress.root
                        )
                    )
            }

            disposables += vm.showRewards.subscribe {
                // Shown in the child fragment manager, so it belongs to this fragment.
                RewardsInfoFragment().show(childFragmentManager)
            }

            // Only two destinations exist: history navigates through the nav graph, while info
            // opens the same dialog as showRewards.
            disposables += vm.navigateTo.subscribe { action ->
                Do exhaustive when (action) {
                    is ProfileRewardsNavigation.RewardsHistory -> {
                        safeNavigate(ProfileFragmentDirections.profileToRewardsHistory())
                    }
                    is ProfileRewardsNavigation.RewardsInfo -> {
                        RewardsInfoFragment().show(childFragmentManager)
                    }
                }
            }

            disposables += vm.pointsProgress.subscribe { progress ->

                progress.pointsTextParts =
                    ProfileRewardsPointsProgressState.formatPoints(progress.rewardsPoints, formatter, numberFormatter)

                binding.viewPointsProgress.apply {
                    // The history button is made visible whenever a progress state arrives,
                    // regardless of its contents.
                    rewardsPointsViewHistoryButton.visibility = View.VISIBLE

                    rewardsPointsViewRedeemableValueText.text = progress.redeemableValue
                    // Each marker's horizontal bias places it along the bar. A missing bias falls
                    // back to 0f, which puts the marker at the start edge.
                    rewardsPointsViewRedeemOptionMarker1.setConstraintHorizontalBias(
                        progress.option1.bias.orNull() ?: 0f
                    )
                    rewardsPointsViewRedeemOptionMarker2.setConstraintHorizontalBias(
                        progress.option2.bias.orNull() ?: 0f
                    )
                    rewardsPointsViewRedeemOptionMarker3.setConstraintHorizontalBias(
                        progress.option3.bias.orNull() ?: 0f
                    )
                    // option4 only labels the maximum and has no marker of its own.
                    rewardsPointsViewMaxRedeemableValueText.text = progress.option4.value
                    rewardsPointsViewThirdRedeemableValueText.text = progress.option3.value
                    rewardsPointsViewSecondRedeemableValueText.text = progress.option2.value
                    rewardsPointsViewFirstRedeemableValueText.text = progress.option1.value
                    rewardsPointsViewTitleText.setTextParts(progress.pointsTextParts)
                    // max is set before progress so the redeemable points are measured against the
                    // current maximum.
                    rewardsPointsViewProgressBar.max = progress.maxPointsAvailable
                    rewardsPointsViewProgressBar.progress = progress.redeemablePoints
                }
            }

            // Details taps are tracked in analytics and then open the rewards info dialog.
            disposables += binding.viewPointsProgress.rewardsPointsViewDetailsButton.clicks(300L).subscribe {
                analytics.trackEvent(GoogleTagManager.Engagement.ProfileRewardsDetailClicked)
                RewardsInfoFragment().show(childFragmentManager)
            }

            disposables += binding.viewPointsProgress.rewardsPointsViewHistoryButton.clicks(300L).subscribe {
                analytics.trackEvent(GoogleTagManager.Engagement.ProfileViewRewardsHistoryClicked)
                // Same destination as the RewardsHistory navigation action, but reached directly
                // and tracked first.
                safeNavigate(ProfileFragmentDirections.profileToRewardsHistory())
            }
        }
    }

    /**
     * Host-facing relay. Pushing Unit asks the ViewModel to reload.
     */
    fun refresh(): Consumer<Unit> {
        return vm.refresh
    }

    /**
     * Host-facing relay for requesting the onboarding tour; the tour starts when
     * showOnboardingRewards emits.
     */
    fun showOnboardingTour(): Consumer<Unit> {
        return vm.onboardingRewardsRequested
    }

    /**
     * Host-facing relay for requesting the rewards info; the dialog opens when showRewards emits.
     */
    fun showRewards(): Consumer<Unit> {
        return vm.showRewardsRequested
    }

    companion object {

        /**
         * Milliseconds to wait after submitting a multi-card list before selecting the initial
         * card.
         */
        private const val PROGRESS_CARD_DELAY = 600L

        /**
         * Shared across instances, holding no per-fragment state. The first page gets the start
         * margin on its left and the end margin on its right; every later page gets them swapped.
         * With start 24px and end 8px, page 0 is inset 24/8 and the others 8/24.
         */
        private val ProgressionCardDecoration =
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val itemCount = state.itemCount
                    val position = parent.getChildAdapterPosition(view)
                    // No need to update outRect when the itemView is being removed or is otherwise invalid.
                    if (position != RecyclerView.NO_POSITION && itemCount > 0) {
                        val resources = view.context.resources

                        val start = resources.getDimensionPixelSize(R.dimen.pageMarginStart)
                        val end = resources.getDimensionPixelSize(R.dimen.pageMarginEnd)

                        when (position) {
                            0 -> {
                                // Top and bottom insets repeat the item view's own padding, so
                                // only the horizontal margins vary by position.
                                outRect.set(
                                    start,
                                    view.paddingTop,
                                    end,
                                    view.paddingBottom
                                )
                            }
                            else -> {
                                outRect.set(
                                    end,
                                    view.paddingTop,
                                    start,
                                    view.paddingBottom
                                )
                            }
                        }
                    }
                }
            }
    }
}
