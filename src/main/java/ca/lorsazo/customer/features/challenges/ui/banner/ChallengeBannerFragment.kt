/*
 * Shows a challenge banner whose MotionLayout animates between reveal, collapsed, expanded and
 * dismissed layouts, driven by a shared view model. Once the view is bound, the fragment fills in
 * the banner content and wires debounced clicks to view model relays. It then subscribes to the
 * view model's setup and banner-state streams and turns each state into a transition. The
 * finishedReveal flag blocks hiding and unhiding until the first reveal animation ends, and the
 * hideBanner flag remembers which resting state to jump to when setup runs again. Motion progress
 * and transition state go into the saved-state bundle. Inside a RestaurantsFragment, the banner
 * forwards scroll state to the view model and sends removal requests to that parent.
 */
package ca.lorsazo.customer.features.challenges.ui.banner

import android.os.Bundle
import android.view.View

import androidx.core.view.children
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeTabFragment
import ca.lorsazo.customer.features.restaurants.ui.RestaurantsFragment
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.core_android.extensions.exhaustive

import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentChallengeBannerBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import io.reactivex.rxkotlin.plusAssign

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChallengeBannerFragment :
    DisposableBindingFragment<FragmentChallengeBannerBinding>(R.layout.fragment_challenge_banner) {

    val navigateTo = PublishRelay.create<Any>()
    /**
     * Emits when the banner should go away: after the learn-more click, or once a dismissal
     * animation ends. subscribeParent hands these emissions to
     * RestaurantsFragment.removeChallengeBanner.
     */
    val removeFragment = PublishRelay.create<Unit>()
    /**
     * Is null unless the parent is a HomeTabFragment, in which case the learn-more click cannot
     * switch tabs.
     */
    private val homeFragment: HomeFragment? by lazy {
        (parentFragment as? HomeTabFragment)?.run { findHomeFragment() }
    }

    /**
     * Set only in the reveal's completion callback; until then hideBanner and unhideBanner return
     * without doing anything.
     */
    private var finishedReveal = false
    /**
     * Tracks the last requested visibility so setBannerStateAfterReveal can restore the hidden or
     * the collapsed layout.
     */
    private var hideBanner = false

    private val analytics by inject<Analytics>()

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments see
     * the same instance.
     */
    private val vm: ChallengeBannerViewModel by sharedViewModel()

    //region Fragment Lifecycle

    override fun onSaveInstanceState(outState: Bundle) {

        // Without a bound view nothing is saved, and restoring falls back to the defaults below.
        bindingInstance?.let {
            outState.putFloat(SAVED_PROGRESS, it.challengeBannerFragmentMotionLayout.progress)
            outState.putBundle(
                SAVED_STATE,
                it.challengeBannerFragmentMotionLayout.transitionState
            )
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The transition state is restored before the progress so that the progress applies to the
        // restored transition.
        savedInstanceState?.getBundle(SAVED_STATE)
            ?.let { bindingInstance?.challengeBannerFragmentMotionLayout?.setTransitionState(it) }

        // If the key is missing this yields DEFAULT_PROGRESS (0), the start of the transition.
        savedInstanceState?.getFloat(SAVED_PROGRESS, DEFAULT_PROGRESS)
            ?.let { bindingInstance?.challengeBannerFragmentMotionLayout?.progress = it }

        super.onViewStateRestored(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<FragmentChallengeBannerBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        // Throws if the layout has no data binding, because every later step assumes a binding.
        this.binding = binding!!
        populateBanner()
        subscribeParent()

        disposables += vm.setUpBanner.subscribe { setUpBanner(view) }
        disposables += vm.bannerState
            .subscribe { state ->
                when (state) {
                    is BannerState.Collapsed -> when {
                        // isCollapsing means a move from expanded to collapsed; otherwise it is a
                        // return from dismissed to collapsed.
                        state.isCollapsing -> collapseBanner()
                        else -> unhideBanner()
                    }
                    BannerState.Expanded -> expandBanner()
                    // Dismissed also removes the fragment once the hide animation ends, while
                    // Hidden leaves it attached.
                    BannerState.Dismissed -> hideBanner(alsoRemove = true)
                    BannerState.Hidden -> hideBanner()
                }.exhaustive
            }

        // Runs after both subscriptions exist so that anything it triggers has subscribers.
        vm.viewCreated()
    }

    fun initialReveal() {
        bindingInstance?.challengeBannerFragmentMotionLayout?.apply {
            setTransition(R.id.bannerReveal)
            transitionToEnd {
                finishedReveal = true
            }
        }
    }

    /**
     * Jumps straight to the resting layout instead of animating, then forces every child fully
     * opaque.
     */
    fun setBannerStateAfterReveal() {
        if (hideBanner) {
            hideBanner(progress = INSTANT_PROGRESS)
        } else {
            collapseBanner(progress = INSTANT_PROGRESS)
        }

        bindingInstance?.challengeBannerFragmentMotionLayout?.run {
            children.forEach { it.alpha = 1f }
        }
    }

    //endregion

    //region ViewModel Methods

    private fun subscribeParent() {
        (parentFragment as? RestaurantsFragment)?.let { restaurantsFragment ->
            disposables += removeFragment.subscribe(restaurantsFragment.removeChallengeBanner)
            disposables += restaurantsFragment.scrollState.subscribe {
                vm.scrollStateChanges.accept(it)
            }
        }
    }

    //endregion

    //region Banner Methods

    private fun setUpBanner(view: View) {
        // Posting defers the work until the view has been attached and laid out, so MotionLayout
        // transitions run on measured views.
        view.post {
            if (finishedReveal) {
                setBannerStateAfterReveal()
            } else {
                initialReveal()
            }
        }
    }

    private fun populateBanner() {

        bindingInstance?.challengeBannerFragmentChallengeIcon?.let {
            ImageUtilities.setImageUrl(it, vm.iconUrl, R.drawable.ic_challenge_tag_default)
        }
        bindingInstance?.challengeBannerFragmentTitle?.setTextParts(vm.titleText)
        bindingInstance?.challengeBannerFragmentSubtext?.text = vm.contentText

        bindingInstance?.challengeBannerFragmentBackground?.setOnClickListener(object :
            DebounceOnClickListener(CLICK_DEBOUNCE_TIME_MS) {
            override fun doClick(view: View) {
                vm.clickBannerBackground.accept(Unit)
            }
        })

        bindingInstance?.challengeBannerFragmentCloseButton?.setOnClickListener(object :
            DebounceOnClickListener(CLICK_DEBOUNCE_TIME_MS) {
            override fun doClick(view: View) {
                vm.clickCloseButton.accept(Unit)
            }
        })

        bindingInstance?.challengeBannerFragmentLearnMoreButton?.setOnClickListener(object :
            DebounceOnClickListener(CLICK_DEBOUNCE_TIME_MS) {
            override fun doClick(view: View) {
                vm.clickLearnMoreButton.accept(Unit)
                analytics.trackEvent(GoogleTagManager.Engagement.ChallengeBannerLearnMoreClicked)
                removeFragment.accept(Unit)
                homeFragment?.setSelectedTab(HomeTab.Rewards)
            }
        })

        bindingInstance?.challengeBannerFragmentUnderView?.setOnClickListener(object :
            DebounceOnClickListener(CLICK_DEBOUNCE_TIME_MS) {
            override fun doClick(view: View) {
                vm.bannerUnderViewClicked()
            }
        })
    }

    /**
     * Any current state other than collapsed or dismissed counts as expanded, including when there
     * is no binding (null is not in the list).
     */
    private fun isExpanded(): Boolean = bindingInstance?.challengeBannerFragmentMotionLayout
        ?.currentState !in listOf(R.id.bannerCollapsed, R.id.bannerDismissed)

    private fun expandBanner() {
        bindingInstance?.challengeBannerFragmentMotionLayout?.apply {
            setTransition(R.id.bannerMaximize)
            transitionToEnd()
        }
        // The expanded layout drops the header's bottom padding; collapseBanner puts back 32
        // pixels.
        removeBottomPadding()
        hideBanner = false
    }

    private fun collapseBanner(progress: Float = DEFAULT_PROGRESS) {
        bindingInstance?.challengeBannerFragmentMotionLayout?.apply {
            setTransition(R.id.bannerMinimize)
            // With INSTANT_PROGRESS (0.999) the transition starts almost at its end, so it
            // finishes immediately.
            setProgress(progress)
            transitionToEnd()
        }
        addBottomPadding()
        hideBanner = false
    }

    private fun unhideBanner() {
        if (!finishedReveal) return
        hideBanner = false

        bindingInstance?.challengeBannerFragmentMotionLayout?.apply {
            // Animates from the dismissed constraint set back to the collapsed one.
            setTransition(R.id.bannerDismissed, R.id.bannerCollapsed)
            transitionToEnd()
        }
    }

    private fun hideBanner(progress: Float = DEFAULT_PROGRESS, alsoRemove: Boolean = false) {
        if (!finishedReveal) return
        hideBanner = true

        // Dismissal starts from whichever layout the banner is in, so the animation does not snap
        // first.
        val firstState = if (isExpanded()) R.id.bannerExpanded else R.id.bannerCollapsed

        bindingInstance?.challengeBannerFragmentMotionLayout?.apply {
            setTransition(firstState, R.id.bannerDismissed)
            setProgress(progress)
            // The hide animation lasts HIDE_DURATION milliseconds (200).
            setTransitionDuration(HIDE_DURATION)
            // Only a dismissal logs the close event and asks the parent to remove the banner; a
            // plain hide leaves it in place.
            transitionToEnd {
                if (alsoRemove) {
                    analytics.trackEvent(GoogleTagManager.Engagement.ChallengeBannerClosed)
                    removeFragment.accept(Unit)
                }
            }
        }
    }

    private fun addBottomPadding() {
        // Skips the padding change when no view is bound.
        if (bindingInstance?.challengeBannerFragmentMotionLayout == null) return

        bindingInstance?.challengeBannerFragmentHeader?.setPadding(0, 0, 0, 32)
    }

    private fun removeBottomPadding() {
        if (bindingInstance?.challengeBannerFragmentMotionLayout == null) return

        bindingInstance?.challengeBannerFragmentHeader?.setPadding(0, 0, 0, 0)
    }

    //endregion

    companion object {
        private const val HIDE_DURATION = 200
        private const val CLICK_DEBOUNCE_TIME_MS = 300L
        /**
         * Progress 0 plays a transition from its start.
         */
        const val DEFAULT_PROGRESS = 0.0f
        /**
         * Starting at 0.999 leaves 0.1% of the transition, so the end state appears without
         * visible animation.
         */
        const val INSTANT_PROGRESS = 0.999f
        const val TAG = "ChallengeBannerFragment"
        /**
         * Bundle keys used by onSaveInstanceState and onViewStateRestored.
         */
        const val SAVED_STATE = "motion_state"
        const val SAVED_PROGRESS = "motion_progress"
    }
}
