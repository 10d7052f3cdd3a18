/*
 * Hosts the rewards tab of the home screen: it shows a content child when the user is logged in
 * and a login child otherwise, then swaps in content or error children as the view model's rewards
 * state changes. Tab scroll requests are passed to whichever child is registered as the scroll
 * delegate. onCreate must run before onViewCreated, because the latter commits startDestination.
 * The header card grows by the status bar inset, and the state container's bottom padding doubles
 * while the cart button is visible. Rewards are fetched once, the first time the home screen
 * reports the rewards tab as selected.
 */
package ca.lorsazo.customer.features.rewards.ui.container

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.components.profileicon.ProfileIconInterface
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.core_android.extensions.doOnApplyWindowInsets
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModel
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeTabFragment
import ca.lorsazo.customer.features.home.ui.home.ScrollableTabFragment
import ca.lorsazo.customer.features.rewards.error.RewardsErrorFragment
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.features.rewards.ui.content.RewardsContentFragment
import ca.lorsazo.customer.features.rewards.ui.login.RewardsLogInFragment
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.shim.profile.ProfileParams
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsContrainerBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import kotlinx.coroutines.launch
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RewardsContainerFragment :
    HomeTabFragment<FragmentRewardsContrainerBinding>(R.layout.fragment_rewards_contrainer) {

    /**
     * Resolved on first use, in onViewCreated; the cast throws if no fragment has this id or the
     * one found is not a ProfileIconInterface.
     */
    private val profileIconFragment by lazy {
        childFragmentManager.findFragmentById(R.id.rewards_fragment_profile_icon) as ProfileIconInterface
    }

    /**
     * Shared view models are scoped to the host activity, so other screens see the same rewards
     * and cart state.
     */
    private val vm: IRewardsViewModel by sharedViewModel()
    private val cartButtonViewModel: CartButtonViewModel by sharedViewModel()
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase by inject()
    private val expandedHeaderHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.header_expanded)
    }
    private val collapsedHeaderHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.header_collapsed)
    }

    private val bottomNavPadding: Int by lazy {
        resources.getDimensionPixelSize(ca.lorsazo.customer.uikit.R.dimen.bottom_nav_height)
    }

    /**
     * Child that receives scrollOffset and scrollToTop calls; null while the login or error child
     * is shown.
     */
    private var listenerDelegate: ScrollableTabFragment? = null
    lateinit var startDestination: Fragment
    private lateinit var homeFragment: HomeFragment

    /**
     * The class name is used as the tag, which lets the findFragmentByTag lookups in onCreate and
     * updateState reuse an existing child instead of creating a second one.
     */
    private fun updateContent(fragment: Fragment) {
        childFragmentManager.commit {
            replace(R.id.rewards_fragment_state_container, fragment, fragment::class.java.name)
        }
    }

    /**
     * Only Error and Completed change the child; any other state leaves the current one in place,
     * such as the login child.
     */
    private fun updateState(state: State<Unit>) {
        if (state is State.Error) {
            // An existing instance is reused if present, otherwise one is built through the
            // fragmentFactory so any custom factory still applies.
            val instance = childFragmentManager.findFragmentByTag(RewardsErrorFragment::class.java.name) as? RewardsErrorFragment
                ?: childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, RewardsErrorFragment::class.java.name) as RewardsErrorFragment
            // The content it replaces is destroyed, so it no longer takes the tab's scrolls.
            listenerDelegate = null
            updateContent(instance)
        } else if (state is State.Completed) {
            val instance = childFragmentManager.findFragmentByTag(RewardsContentFragment::class.java.name) as? RewardsContentFragment
                ?: childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, RewardsContentFragment::class.java.name) as RewardsContentFragment
            listenerDelegate = instance
            updateContent(instance)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chosen once per fragment instance; later changes to login status reach the screen only
        // through updateState.
        startDestination = if (vm.isUserLoggedIn()) {
            (
                childFragmentManager.findFragmentByTag(RewardsContentFragment::class.java.name) as? RewardsContentFragment
                    ?: childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, RewardsContentFragment::class.java.name) as RewardsContentFragment
                ).also { listenerDelegate = it }
        } else {
            childFragmentManager.findFragmentByTag(RewardsLogInFragment::class.java.name) as? RewardsLogInFragment
                ?: childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, RewardsLogInFragment::class.java.name) as RewardsLogInFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated view has no data binding for this layout.
        binding = DataBindingUtil.bind<FragmentRewardsContrainerBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        // Example: with an expanded height of 200 px and a 60 px status bar, the expanded header
        // becomes 260 px.
        bindingInstance?.rewardsFragmentHeaderCard?.doOnApplyWindowInsets { _, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val topInset = systemBarInsets.top

            // add status bar height to header sizes
            val expandedHeight = expandedHeaderHeight + topInset
            val collapsedHeight = collapsedHeaderHeight + topInset

            // Update the header card height in both scene states
            bindingInstance?.rewardsFragmentRoot?.apply {
                // Both constraint sets are edited so the motion transition between expanded and
                // collapsed keeps the same status bar offset.
                getConstraintSet(R.id.rewards_tab_scene_expanded)
                    .getConstraint(R.id.rewards_fragment_header_card).layout.mHeight = expandedHeight

                getConstraintSet(R.id.rewards_tab_scene_collapsed)
                    .getConstraint(R.id.rewards_fragment_header_card).layout.mHeight = collapsedHeight
            }
        }

        // Starts at one nav bar height until cart visibility emits.
        updatePadding()

        updateContent(startDestination)

        // Collection runs only while the view is at least STARTED and restarts on each return to
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.rewardsChallengesStateFlow.collect { state -> updateState(state) }
            }
        }

        disposables += profileIconFragment.openProfile.subscribe {
            // A pending cookie consent prompt takes precedence over opening the profile.
            val direction = if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
                HomeFragmentDirections.toCookieConsent(CookieConsentParams(CookieConsentNavigationOrigin.PROFILE))
            } else {
                HomeFragmentDirections.restaurantListToProfile(ProfileParams())
            }
            safeNavigate(direction)
        }

        disposables += cartButtonViewModel.isComponentVisible.subscribe {
            // Example: with a 56 px nav bar, padding is 112 px while the cart shows and 56 px
            // otherwise.
            val cartVisibleMultiplier = if (it) 2 else 1
            updatePadding(cartVisibleMultiplier)
        }
        homeFragment = findHomeFragment()

        // take(1) means only the first selection of the rewards tab triggers a fetch; later
        // selections do nothing here.
        disposables += homeFragment.selectedTab.ofType<HomeTab.Rewards>()
            .take(1)
            .subscribe({
                vm.fetchRewards()
            })
    }

    override fun scrollOffset(): Observable<Int> {
        // Reports 0 when no scrollable child is registered.
        return listenerDelegate?.scrollOffset() ?: Observable.just(0)
    }

    override fun scrollToTop(delay: Long) {
        listenerDelegate?.scrollToTop(delay)
        // Also returns the header motion layout to its start state, whether or not a delegate
        // exists.
        binding?.rewardsFragmentRoot?.transitionToStart()
    }

    /**
     * The bottom padding is the nav bar height times the multiplier; other padding sides are kept.
     */
    fun updatePadding(multiplier: Int = 1) {
        val bottomPadding = bottomNavPadding * multiplier
        bindingInstance?.rewardsFragmentStateContainer?.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomPadding
            )
        }
    }
}
