/*
 * Hosts the rewards tab. It picks a first child fragment in onCreate: content when the user is
 * logged in, login otherwise. It then swaps between content and error children as the view model's
 * challenges state flow emits Completed or Error. The header card's heights in the expanded and
 * collapsed motion scenes are grown by the system-bar top inset, and the tab host's scroll calls
 * are forwarded to whichever content child listenerDelegate holds. onCreate must run before
 * onViewCreated, because startDestination is only assigned there.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsContrainerBinding
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.doOnApplyWindowInsets
import ca.lorsazo.customer.core_android.scroll.ScrollableTabFragment
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.rewardsold.rewards.data.provider.ICartButtonViewModelDelegate
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.rewardsold.rewards.provider.IOpenProfileProvider
import ca.lorsazo.customer.rewardsold.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.content.RewardsContentFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.login.RewardsLogInFragment
import ca.lorsazo.customer.uikit.R as UikitR
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class RewardsContainerFragment : RewardsFragmentType() {

    /*
    Child fragment that provides the scroll actions forwarded by this container
     */
    private var listenerDelegate: ScrollableTabFragment? = null


    /**
     * Assigned in onCreate and committed into the state container in onViewCreated; reading it
     * before onCreate throws because it is lateinit.
     */
    lateinit var startDestination: Fragment

    /**
     * Resolved on first access in onViewCreated and then cached for this fragment instance; it is
     * cast to IOpenProfileProvider there.
     */
    private val profileIconFragment: Fragment? by lazy {
        childFragmentManager.findFragmentById(R.id.rewards_fragment_profile_icon)
    }

    private val binding: FragmentRewardsContrainerBinding by viewBindingFragment {
        FragmentRewardsContrainerBinding.inflate(layoutInflater)
    }

    /**
     * Holds the subscriptions made in onViewCreated; clear() in onDestroyView disposes them but
     * keeps the bag usable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same state.
     */
    internal val vm: IRewardsViewModel by sharedViewModel()
    private val cartButtonViewModel: ICartButtonViewModelDelegate by inject()
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase by inject()

    /**
     * The activity is passed as an injection parameter; resolution is lazy, so it happens on the
     * first profile click.
     */
    private val navigator: IRewardsNavigationDelegate by inject { parametersOf(activity) }

    private val expandedHeaderHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.header_expanded)
    }

    private val collapsedHeaderHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.header_collapsed)
    }

    private val bottomNavPadding: Int by lazy {
        resources.getDimensionPixelSize(UikitR.dimen.bottom_nav_height)
    }

    /**
     * Doubles the bottom padding while the cart button shows. For example, a 56 px bottom-nav
     * height gives 112 px.
     */
    private fun updatePadding(multiplier: Int = 1) {
        val bottomPadding = bottomNavPadding * multiplier
        binding.rewardsFragmentStateContainer.updatePadding(bottom = bottomPadding)
    }

    /**
     * Tags each child with its class name, which is what the findFragmentByTag lookups below rely
     * on to reuse an existing instance.
     */
    private fun updateContent(fragment: Fragment) {
        childFragmentManager.commit {
            replace(R.id.rewards_fragment_state_container, fragment, fragment.javaClass.name)
        }
    }

    /**
     * [RewardsContainerFragment] keeps track of the challenges state [IRewardsViewModel.rewardsChallengesStateFlow], so it decides when it shows
     * error fragment or content fragment.
     */
    internal fun updateState(state: State<Unit>) {
        when (state) {
            is State.Error -> {
                // These values are pixels, since updatePadding takes pixel units.
                binding.rewardsFragmentStateContainer.updatePadding(top = 16, right = 16, left = 16)

                // Reuses a tagged instance already known to the child manager, else creates one
                // through its fragment factory, so a restored child is not duplicated.
                val errorFragment =
                    (childFragmentManager.findFragmentByTag(
                        RewardsErrorFragment::class.java.name
                    ) as? RewardsErrorFragment) ?: childFragmentManager.fragmentFactory
                        .instantiate(
                            requireContext().classLoader,
                            RewardsErrorFragment::class.java.name
                        ) as RewardsErrorFragment

                // The content it replaces is destroyed, so it no longer takes the tab's scrolls.
                listenerDelegate = null
                updateContent(errorFragment)
            }

            is State.Completed -> {
                val contentFragment =
                    (childFragmentManager.findFragmentByTag(
                        RewardsContentFragment::class.java.name
                    ) as? RewardsContentFragment) ?: childFragmentManager.fragmentFactory
                        .instantiate(
                            requireContext().classLoader,
                            RewardsContentFragment::class.java.name
                        ) as RewardsContentFragment

                listenerDelegate = contentFragment
                updateContent(contentFragment)

            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same reuse-or-instantiate lookup as updateState, so after recreation the
        // restored child is kept. Only the content child becomes the scroll delegate.
        startDestination = if (vm.isUserLoggedIn()) {
            ((childFragmentManager.findFragmentByTag(
                RewardsContentFragment::class.java.name
            ) as? RewardsContentFragment) ?: childFragmentManager.fragmentFactory
                .instantiate(
                    requireContext().classLoader,
                    RewardsContentFragment::class.java.name
                ) as RewardsContentFragment).also {
                listenerDelegate = it
            }
        } else {
            (childFragmentManager.findFragmentByTag(
                RewardsLogInFragment::class.java.name
            ) as? RewardsLogInFragment) ?: childFragmentManager.fragmentFactory
                .instantiate(
                    requireContext().classLoader,
                    RewardsLogInFragment::class.java.name
                ) as RewardsLogInFragment
        }

        // Launched in the fragment's lifecycle scope, so it is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            cookieConsentPendingUseCase.refreshCookieConsentShowStatus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Results of the fetch arrive through rewardsChallengesStateFlow, which is collected in
     * onViewCreated.
     */
    override fun onTabSelected() {
        vm.fetchRewards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: a 200 px expanded dimension plus a 24 px status bar sets the expanded scene's
        // header height to 224 px.
        binding.rewardsFragmentHeaderCard.doOnApplyWindowInsets { _, insets ->
            val statusHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val expandedHeight = expandedHeaderHeight + statusHeight
            val collapsedHeight = collapsedHeaderHeight + statusHeight

            binding.rewardsFragmentRoot.getConstraintSet(R.id.rewards_tab_scene_expanded).run {
                this.getConstraint(R.id.rewards_fragment_header_card).layout.mHeight =
                    expandedHeight
            }

            binding.rewardsFragmentRoot.getConstraintSet(R.id.rewards_tab_scene_collapsed).run {
                this.getConstraint(R.id.rewards_fragment_header_card).layout.mHeight =
                    collapsedHeight
            }
        }

        // Starts with single padding until cartVisibility emits.
        updatePadding()
        updateContent(startDestination)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest state is
            // applied again and replaces the child with the same tagged instance.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.rewardsChallengesStateFlow.collect {
                    updateState(it)
                }
            }
        }

        // The cast requires that the child at rewards_fragment_profile_icon exists and implements
        // IOpenProfileProvider; otherwise it throws here.
        disposables += (profileIconFragment as IOpenProfileProvider).openProfile.subscribe {
            navigator.onProfileClick()
        }

        disposables += cartButtonViewModel.cartVisibility.subscribe {
            updatePadding(if (it) 2 else 1)
        }

    }

    /**
     * When no content child is the delegate, such as on login or error, a single 0 is emitted.
     */
    override fun scrollOffset(): Observable<Int> =
        listenerDelegate?.scrollOffset() ?: Observable.just(0)

    override fun scrollToTop(delay: Long) {
        listenerDelegate?.scrollToTop(delay)
        // Runs even without a delegate, returning the MotionLayout to its start state.
        binding.rewardsFragmentRoot.transitionToStart()
    }

    /**
     * Always returns false, leaving back handling to the caller.
     */
    override fun onBackPressed(): Boolean = false
}
