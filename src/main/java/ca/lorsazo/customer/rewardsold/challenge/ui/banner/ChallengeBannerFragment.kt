/*
 * Shows a challenge banner inside a parent fragment and drives its MotionLayout animations from
 * the view model's banner-state stream. When the view is created, it fills the banner from
 * view-model fields and sends clicks to view-model relays. If the parent implements
 * IScrollStateListener, it also forwards the parent's scroll state. It then subscribes to
 * setUpBanner and bannerState before calling vm.viewCreated(). The flags finishedReveal and
 * hideBanner are shared by the transition methods: hide and unhide do nothing until the reveal
 * transition has completed, and hideBanner records which resting state to jump back to.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.Fragment

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentChallengeBannerBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.scroll.IScrollStateListener
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeNavigationDelegate
import ca.lorsazo.customer.uikit.extensions.setImageUrl

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ChallengeBannerFragment : Fragment(R.layout.fragment_challenge_banner) {

    /**
     * The layout id passed to the Fragment constructor is not what gets shown, because
     * onCreateView returns this binding's root.
     */
    private val binding by viewBindingFragment { FragmentChallengeBannerBinding.inflate(layoutInflater) }

    private val analytics by inject<IChallengeAnalyticsDelegate>()
    /**
     * Resolved lazily with the current activity as a parameter, so in the shown code it is first
     * resolved inside the Learn More click, while the fragment is attached.
     */
    private val navigator by inject<IChallengeNavigationDelegate> { parametersOf(activity) }

    /**
     * Emits when the banner should go away, after a Dismissed animation or a Learn More click;
     * subscribeParent relays each emission to the parent's requestUpdate.
     */
    internal val removeFragment: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Obtained with sharedViewModel, so the instance outlives this fragment's view and can be
     * shared with other fragments.
     */
    internal val vm by sharedViewModel<ChallengeBannerViewModel>()

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can collect the
     * subscriptions made when a new view is created.
     */
    private val disposables = CompositeDisposable()

    // region initial reveal
    private var finishedReveal = false
    /**
     * Set to true by hideBanner and to false by collapse, expand and unhide;
     * setBannerStateAfterReveal reads it to pick the resting state.
     */
    private var hideBanner = false
    // endregion

    // region Lifecycle and binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This also drops the parent subscriptions from subscribeParent; the next onViewCreated
        // makes them again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner content and click listeners are bound before any state subscription, so the
        // views are filled before the first animation.
        populateBanner()
        subscribeParent()

        disposables += vm.setUpBanner.subscribe {
            setUpBanner(view)
        }

        // Collapsed with isCollapsing false means returning from the dismissed state, so it
        // animates dismissed→collapsed rather than running the minimize transition.
        disposables += vm.bannerState.subscribe { bannerState ->
            when (bannerState) {
                is BannerState.Collapsed -> {
                    if (bannerState.isCollapsing) collapseBanner()
                    else unhideBanner()
                }
                BannerState.Expanded -> expandBanner()
                BannerState.Hidden -> hideBanner()
                BannerState.Dismissed -> hideBanner(alsoRemove = true)
            }.exhaustive
        }
        // Called last so that anything it emits finds both subscriptions already in place.
        vm.viewCreated()
    }
    // endregion

    // region State restoration
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the MotionLayout state only while a view exists, because that layout belongs to
        // the view.
        if (view != null) {
            with(binding.challengeBannerFragmentMotionLayout) {
                outState.putBundle(SAVED_STATE, transitionState)
                outState.putFloat(SAVED_PROGRESS, progress)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.getBundle(SAVED_STATE)?.let { state ->
            binding.challengeBannerFragmentMotionLayout.setTransitionState(state)
        }
        // If the bundle exists but holds no progress, the value falls back to 0. It is applied
        // after the transition state, so it overrides that state's progress.
        savedInstanceState?.getFloat(SAVED_PROGRESS, DEFAULT_PROGRESS)?.let { progress ->
            binding.challengeBannerFragmentMotionLayout.progress = progress
        }

        super.onViewStateRestored(savedInstanceState)
    }

    // Puts the banner straight into the state it should currently be in instead of replaying the reveal.
    fun setBannerStateAfterReveal() {
        // The banner jumps to its current resting state by starting at INSTANT_PROGRESS instead of
        // replaying the reveal. Then every direct child is forced to full opacity, since this path
        // skips the reveal transition.
        if (hideBanner) hideBanner(INSTANT_PROGRESS) else collapseBanner(INSTANT_PROGRESS)
        binding.challengeBannerFragmentMotionLayout.children.forEach { view ->
            view.alpha = 1f
        }
    }
    // endregion

    // region Bindings
    private fun setUpBanner(view: View) {
        // The work is posted to the view's message queue, so it runs after the current callback
        // rather than inside onViewCreated.
        view.post {
            if (finishedReveal) {
                setBannerStateAfterReveal()
            } else {
                initialReveal()
            }
        }
    }

    fun initialReveal() {
        with(binding.challengeBannerFragmentMotionLayout) {
            setTransition(R.id.bannerReveal)
            // finishedReveal becomes true only when the reveal completes; until then hideBanner
            // and unhideBanner return early.
            transitionToEnd { finishedReveal = true }
        }
    }

    private fun collapseBanner(progress: Float = DEFAULT_PROGRESS) {
        with(binding.challengeBannerFragmentMotionLayout) {
            setTransition(R.id.bannerMinimize)
            this.progress = progress
            transitionToEnd()
            // The header gets 32 raw pixels of bottom padding while collapsed and none while
            // expanded.
            addBottomPadding()
            hideBanner = false
        }
    }

    private fun expandBanner() {
        with(binding.challengeBannerFragmentMotionLayout) {
            setTransition(R.id.bannerMaximize)
            transitionToEnd()
            removeBottomPadding()
            hideBanner = false
        }
    }

    private fun hideBanner(progress: Float = DEFAULT_PROGRESS, alsoRemove: Boolean = false) {
        // A hide requested before the reveal ends is dropped, not queued, and the hideBanner flag
        // stays as it was.
        if (!finishedReveal) return
        hideBanner = true
        // The dismiss transition starts from whichever resting state the banner is in
        val startState = if (isExpanded()) R.id.bannerExpanded else R.id.bannerCollapsed
        with(binding.challengeBannerFragmentMotionLayout) {
            setTransition(startState, R.id.bannerDismissed)
            this.progress = progress
            setTransitionDuration(200)
            transitionToEnd {
                // Only a Dismissed state logs the close and asks for removal once the animation
                // ends; Hidden just animates away.
                if (alsoRemove) {
                    analytics.onChallengeBannerClosed()
                    removeFragment.accept(Unit)
                }
            }
        }
    }

    private fun unhideBanner() {
        if (!finishedReveal) return
        hideBanner = false
        with(binding.challengeBannerFragmentMotionLayout) {
            // It always returns to the collapsed state, even when the banner was hidden while
            // expanded.
            setTransition(R.id.bannerDismissed, R.id.bannerCollapsed)
            transitionToEnd()
        }
    }

    private fun isExpanded(): Boolean {
        val currentState = binding.challengeBannerFragmentMotionLayout.currentState
        return currentState != R.id.bannerCollapsed && currentState != R.id.bannerDismissed
    }

    private fun addBottomPadding() {
        with(binding.challengeBannerFragmentMotionLayout) {
            binding.challengeBannerFragmentHeader.setPadding(0, 0, 0, 32)
        }
    }

    private fun removeBottomPadding() {
        with(binding.challengeBannerFragmentMotionLayout) {
            binding.challengeBannerFragmentHeader.setPadding(0, 0, 0, 0)
        }
    }

    private fun subscribeParent() {
        // If the parent does not implement IScrollStateListener, no scroll state reaches the view
        // model and removeFragment has no subscriber here.
        val parent = parentFragment as? IScrollStateListener

        parent?.let { parentFragment ->
            disposables += removeFragment.subscribe {
                parentFragment.requestUpdate()
            }

            disposables += parentFragment.scrollState.subscribe { scrollState ->
                vm.scrollStateChanges.accept(scrollState)
            }
        }
    }

    private fun populateBanner() = with(binding) {
        challengeBannerFragmentChallengeIcon.setImageUrl(vm.iconUrl, R.drawable.ic_challenge_tag_default)
        // The string template turns rewardPoints into its text form.
        challengeBannerFragmentTitle.text =  "${vm.rewardPoints}"
        challengeBannerFragmentSubtext.text = vm.contentText

        // Each listener is built with 300, so repeated taps inside the debounce window do not send
        // duplicate events to the view model.
        challengeBannerFragmentBackground.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                vm.clickBannerBackground.accept(Unit)
            }
        })

        challengeBannerFragmentCloseButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                vm.clickCloseButton.accept(Unit)
            }
        })

        challengeBannerFragmentLearnMoreButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                vm.clickLearnMoreButton.accept(Unit)
                analytics.onLearnMoreClicked()
                // Order on Learn More: notify the view model, log, request removal, then navigate
                // with the parent fragment; navigation is skipped when there is no parent.
                removeFragment.accept(Unit)
                parentFragment?.let { navigator.onLearnMoreClicked(it) }
            }
        })

        challengeBannerFragmentUnderView.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                vm.bannerUnderViewClicked()
            }
        })
    }
    // endregion

    companion object {
        const val SAVED_STATE = "motion_state"
        const val SAVED_PROGRESS = "motion_progress"
        const val DEFAULT_PROGRESS = 0f
        /**
         * Just below 1, so a transition started here finishes almost immediately when
         * transitionToEnd runs.
         */
        const val INSTANT_PROGRESS = 0.999f

        const val TAG = "ChallengeBannerFragment"
    }
}
