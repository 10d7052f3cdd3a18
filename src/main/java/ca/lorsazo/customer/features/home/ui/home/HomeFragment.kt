/*
 * Runs the home screen: a bottom navigation bar over four child tab fragments (restaurants,
 * search, order history, rewards) that stay added to the child fragment manager and are swapped by
 * hide/show, plus splash animations, a cart button, an order-params dropdown and several dialogs.
 * Data flows one way from the view model's Rx streams into view changes, and user input (menu
 * clicks, back presses, scroll offsets, navigation results) flows back as accept calls on the view
 * model's relays. onViewCreated must assign the four tab fields before any stream that maps or
 * compares tabs is subscribed. vm.connect() runs after those subscriptions are made.
 */
package ca.lorsazo.customer.features.home.ui.home

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import com.lorretor.lorsazo_android.WelcomeNavDirections
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.base.fragment.FragmentWithBottomView
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.core_rx.zipWithPrevious
import ca.lorsazo.customer.di.Names
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.extensions.setBadge
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonFragment
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.container.RewardsContainerFragment
import ca.lorsazo.customer.features.search.model.emptySearch
import ca.lorsazo.customer.features.search.ui.SearchFragment
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.navigation.TabSelectedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHomeBinding
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Hosts the tabs, can slide its bottom container in and out for other screens, passes back presses
 * to the visible tab first, and turns navigation results into a tab selection.
 */
class HomeFragment : DisposableBindingFragment<FragmentHomeBinding>(R.layout.fragment_home),
    FragmentWithBottomView, BackPressedAware, NavigationResult {
    companion object {
        /**
         * Bundle key for the tab index read in onNavigationResult, where 0 to 3 map to
         * restaurants, search, order history and rewards.
         */
        const val INITIAL_TAB = "tab_result"
        const val IS_FROM_CHECKOUT = "IS_FROM_CHECKOUT"

        /**
         * Milliseconds to wait before the status bar style changes when the view arguments ask for
         * a transition; otherwise the wait is 0.
         */
        const val delayBeforeUpdateStatusBar = 32L
        const val sharedElementName = "bottom_navigation"
    }

    private val args: HomeFragmentArgs by navArgs()

    /**
     * Koin builds the view model with args.viewArgs as its parameter; the lazy delegate means the
     * arguments are read on first access, not at construction.
     */
    private val vm: HomeViewModel by viewModel {
        parametersOf(args.viewArgs)
    }

    /**
     * Activity-scoped, so this is the same instance other fragments of the activity get from
     * sharedViewModel.
     */
    private val rewardsViewModel: IRewardsViewModel by sharedViewModel()

    /**
     * Scheduler on which the status bar delay emits, so setStatusBarLight runs there.
     */
    private val scheduler: Scheduler by inject(Names.androidMain)
    /**
     * Assigned in onViewCreated; any call to getTabFragment, getTabId or the tab streams before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var orderHistoryTab: OrderHistoryFragment
    private lateinit var restaurantsTab: RestaurantsFragment
    private lateinit var rewardsTab: RewardsContainerFragment
    private lateinit var searchTab: SearchFragment

    /**
     * Stored on the fragment, not the view, so it outlives a destroyed view and is reapplied to
     * the new bottom container in onViewCreated.
     */
    private var navigationViewTranslationY = 0F
    private var horizontalMargin = 0

    val cartButton = CartButtonFragment()
    /**
     * After recreation the dropdown already attached under its tag is reused, so a second copy is
     * not created.
     */
    private val dropdownFragment: OrderParamsFragment by lazy {
        childFragmentManager.findFragmentByTag(OrderParamsFragment.tagName) as? OrderParamsFragment
            ?: OrderParamsFragment()
    }
    /**
     * Timeline: the logo fades out over 0–300 ms, then the container fades out over 300–600 ms.
     * The restaurants tab is told when the second fade starts, and the splash is removed when it
     * ends. The post waits for layout, and bindingOpt guards against the view being gone by then.
     */
    private fun animateSplashViewRegular() {
        binding.splashViewRegular.ilaView.visibility = View.VISIBLE
        binding.root.post {
            bindingOpt.orNull()?.splashViewRegular?.run {
                ViewCompat.animate(logoImage)
                    .withLayer()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
                ViewCompat.animate(ilaView)
                    .withLayer()
                    .alpha(0f)
                    .setStartDelay(300)
                    .setDuration(300)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withStartAction { restaurantsTab.splashFadeOutStarted() }
                    .withEndAction { removeSplashView() }
                    .start()
            }
        }
    }


    /**
     * The address label starts left of its resting place by its own width plus 16dp; for example,
     * a 200 px label at 3x density starts at -(200 + 48) = -248 px. It slides to 0 while the logo
     * moves right by half the container width plus half its own width, both over 800 ms. The
     * container fade then adds another 800 ms.
     */
    private fun animateSplashViewRestaurants(streetAddress: String) {
        binding.splashViewRestaurants.ilaView.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the label measured, so its width is known in the posted
        // block without it flashing at its resting place first.
        binding.splashViewRestaurants.addressSplash.visibility = View.INVISIBLE
        binding.splashViewRestaurants.addressSplash.text = streetAddress
        binding.root.post {
            bindingOpt.orNull()?.splashViewRestaurants?.run {
                val addressPosition = -(addressSplash.width + 16.dp).toFloat()
                addressSplash.translationX = addressPosition
                addressSplash.visibility = View.VISIBLE
                ViewCompat.animate(logoImage)
                    .withLayer()
                    .translationX((ilaView.width / 2f) + (logoImage.width / 2f))
                    .setDuration(800)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
                ViewCompat.animate(addressSplash)
                    .withLayer()
                    .translationX(0f)
                    .setDuration(800)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction { splashAddressEnded() }
                    .start()
            }
        }
    }

    /**
     * Runs from the address animation's end action, which may fire after the view is destroyed,
     * hence the nullable binding.
     */
    private fun splashAddressEnded() {
        bindingOpt.orNull()?.splashViewRestaurants?.ilaView?.run {
            ViewCompat.animate(this)
                .withLayer()
                .alpha(0f)
                .setDuration(800)
                .setInterpolator(FastOutSlowInInterpolator())
                .withStartAction { restaurantsTab.splashFadeOutStarted() }
                .withEndAction { removeSplashView() }
                .start()
        }
    }

    /**
     * Returns the fragment for a tab. For Search, each call replaces the fragment's arguments with
     * that tab's parameters under "DEEP_LINK_SEARCH".
     */
    private fun getTabFragment(tab: HomeTab): Fragment {
        return when (tab) {
            is HomeTab.Restaurants -> restaurantsTab
            is HomeTab.Search -> searchTab.apply { arguments = bundleOf(
                                                    "DEEP_LINK_SEARCH" to tab.searchParameters) }
            is HomeTab.OrderHistory -> orderHistoryTab
            is HomeTab.Rewards -> rewardsTab
        }
    }

    /**
     * Compares against the four tab fields to find the menu id, which also serves as the fragment
     * tag. Any other fragment throws.
     */
    private fun getTabId(fragment: Fragment): Int {
        return when(fragment) {
            restaurantsTab -> R.id.action_restaurants
            searchTab -> R.id.action_search
            orderHistoryTab -> R.id.action_order_history
            rewardsTab -> R.id.action_rewards
            else -> throw NoWhenBranchMatchedException("Fragment doesn't have a Tab associated")
        }
    }

    /**
     * Defers removal to a later message on the UI thread instead of removing views from inside the
     * animation callback that called this.
     */
    private fun removeSplashView() {
        bindingOpt.orNull()?.let {
            it.root.post {
                removeSplashViews(it)
            }
        }
    }

    /**
     * Removes both splash containers whichever one played, then signals the view model that the
     * splash is over. All three SplashAnimation cases reach this.
     */
    private fun removeSplashViews(binding: FragmentHomeBinding) {
        (binding.root as ViewGroup).removeView(binding.splashViewRegular.ilaView)
        (binding.root as ViewGroup).removeView(binding.splashViewRestaurants.ilaView)
        vm.splashAnimationFinished.accept(Unit)
    }

    private fun setUpRewardsNotificationBadge() {
        // The badge for the rewards menu item follows the view model's stream. The disposable is
        // cleared with the other subscriptions.
        disposables += vm.rewardsNotificationBadge
            .subscribe { badge ->
                binding.bottomNavigation.setBadge(R.id.action_rewards, badge)
                bindingInstance?.bottomNavigation?.setBadge(R.id.action_rewards, badge)
            }
        // Collected within viewLifecycleOwner's scope, so the collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            rewardsViewModel.rewardsChallengesStateFlow.collect { }
        }
    }

    /**
     * Slides the bottom container down by its own height over 400 ms. It is skipped while the
     * height is 0, before layout. The final offset is stored so a recreated view starts hidden.
     */
    override fun hideBottomView() {
        bindingOpt.orNull()?.let {
            if (it.bottomContainer.height != 0) {
                ViewCompat.animate(it.bottomContainer)
                    .translationY(it.bottomContainer.height.toFloat())
                    .setDuration(400)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction {
                        navigationViewTranslationY = it.bottomContainer.translationY
                    }
                    .start()
            }
        }
    }

    /**
     * Status bar styling is handled by the isSplashFinished subscription in onViewCreated instead.
     */
    override val shouldModifyStatusBar: Boolean = false

    /**
     * The selected tab gets the back press first; only if it declines is the view model told. The
     * method returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        val fragment = vm.selectedTab.orNull()?.let(::getTabFragment)
        val handled = (fragment as? BackPressedAware)?.onBackPressed() ?: false
        if (!handled) {
            vm.backButtonPressed.accept(Unit)
        }

        return false
    }

    override fun onNavigationResult(result: Bundle) {
        // A missing key reads as 0 and selects Restaurants; 2 selects OrderHistory; anything above
        // 3 throws. Search always opens with an empty query.
        val tab = when (result.getInt(INITIAL_TAB)) {
            0 -> HomeTab.Restaurants
            1 -> HomeTab.Search(emptySearch())
            2 -> HomeTab.OrderHistory
            3 -> HomeTab.Rewards
            else -> throw NoWhenBranchMatchedException("Invalid HomeTab parcel index")
        }
        vm.selectedTabChanged.accept(tab)
        // A missing IS_FROM_CHECKOUT reads as false.
        vm.shouldScrollOrderHistoryToTop.accept(result.getBoolean(IS_FROM_CHECKOUT))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("PermissionResult")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is tied to the view lifecycle through the data binding component; the !!
        // throws if the view carries no generated binding.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm

        // Save view arguments for restore
        val viewArgs = args.viewArgs
        // The copy keeps the first component and sets the second to false, so a recreated fragment
        // reads the updated arguments.
        arguments = HomeFragmentArgs.Builder(viewArgs.copy(viewArgs.component1(), false)).build().toBundle()

        setScrollableWindow(false)

        // Each HomeNavigation value becomes NavDirections and goes through safeNavigate.
        disposables += vm.navigateTo.map { toDirections(it) }.subscribe {
            safeNavigate(it)
        }

        // Once the splash is over and the screen resumed, the cookie consent opens while the consent is pending.
        disposables += vm.isReadyForCookieConsent.filter { vm.shouldRequestCookieConsent() }.subscribe {
            safeNavigate(toDirections(HomeNavigation.CookieConsentFlow))
        }

        // The deep link error dialog only has an OK button, which just dismisses it.
        disposables += vm.showDeepLinkErrorDialog.subscribe { mMessage ->
            MaterialAlertDialogBuilder(requireContext()).apply {
                setMessage(mMessage)
                setPositiveButton(android.R.string.ok) { _, _ -> }
            }.show()
        }
        dropdownFragment.setup(this, R.id.dropdown_container)
        // A listener that returns the insets unchanged stops the view's own inset handling, so the
        // insets pass through without being applied to this container.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dropdownContainer, OnApplyWindowInsetsListener { _, insets -> insets })
        horizontalMargin = resources.getDimension(R.dimen.activity_horizontal_margin).toInt()
        // Tags are the menu ids as strings, the same tags used when adding tabs below, so existing
        // tabs are reused after recreation.
        restaurantsTab = childFragmentManager.findFragmentByTag("${R.id.action_restaurants}") as? RestaurantsFragment ?: RestaurantsFragment()
        searchTab = childFragmentManager.findFragmentByTag("${R.id.action_search}") as? SearchFragment ?: SearchFragment()
        orderHistoryTab = childFragmentManager.findFragmentByTag("${R.id.action_order_history}") as? OrderHistoryFragment ?: OrderHistoryFragment()
        rewardsTab = childFragmentManager.findFragmentByTag("${R.id.action_rewards}") as? RewardsContainerFragment ?: RewardsContainerFragment()
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, OnApplyWindowInsetsListener { _, insets -> insets })
        ViewCompat.setOnApplyWindowInsetsListener(binding.fragmentContainer, OnApplyWindowInsetsListener { _, insets -> insets })

        ViewCompat.setTransitionName(binding.bottomNavigation, sharedElementName)
        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")
        // List order matters only for the order of the add transactions.
        val tabs = listOf(restaurantsTab, searchTab, orderHistoryTab, rewardsTab)

        // Add every tab that is not attached yet, hidden
        tabs
            .map { it to getTabId(it).toString() }
            .filter { (_, tag) -> childFragmentManager.findFragmentByTag(tag) == null }
            .forEach { (tab, tag) ->
                childFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, tab, tag)
                    .hide(tab)
                    .commitNow()
            }

        // With a transition the style changes 32 ms after the splash finishes, on the injected
        // scheduler; without one the delay is 0.
        disposables += vm.isSplashFinished
            .delay(
                if (args.viewArgs.shouldPlayTransition) delayBeforeUpdateStatusBar else 0,
                TimeUnit.MILLISECONDS,
                scheduler
            )
            .subscribe {
                setStatusBarLight(!isSystemInDarkMode())
            }

        cartButton.setupInFragment(this, binding.cartButtonContainer, binding.cartMessage)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(::onNavItemSelected)

        // The restaurants tab can request a tab change itself; its requests feed the same relay as
        // navigation results.
        disposables += restaurantsTab
            .performTabSelection()
            .subscribe(vm.selectedTabChanged)

        // Swapping...
        disposables += vm.selectedTabObservable
                .map(::getTabFragment)
                .zipWithPrevious()
                .subscribe { (prev, curr) ->
                    childFragmentManager.beginTransaction()
                        .apply {
                            prev.map { hide(it) }
                            show(curr)
                        }
                        .commitNow()
                    (curr as? TabSelectedListener)?.onTabSelected()

                    binding.bottomNavigation.menu
                        .findItem(getTabId(curr))
                        .isChecked = true
                }

        // None removes the splash at once and tells the restaurants tab directly, since no
        // fade-start callback will run; exhaustive makes a missing SplashAnimation case a compile
        // error.
        disposables += vm.showSplashAnimation.subscribe {
            when (it) {
                is SplashAnimation.None -> {
                    removeSplashView()
                    restaurantsTab.splashFadeOutStarted()
                }
                is SplashAnimation.Default -> {
                    animateSplashViewRegular()
                }
                is SplashAnimation.WithAddress -> {
                    animateSplashViewRestaurants(it.address)
                }
            }.exhaustive
        }

        disposables += vm.closeApplication.subscribe {
            requireActivity().finish()
        }

        // A second subscriber to isSplashFinished, without the delay: it marks the restaurants tab
        // ready and may open the notification rationale sheet.
        disposables += vm.isSplashFinished.subscribe {
            restaurantsTab.isSplashFinished.accept(true)
            if (vm.shouldRequestNotificationPermission(requireContext())) {
                val actionHomeFragmentToNotificationRationalBottomSheet =
                    HomeFragmentDirections.actionHomeFragmentToNotificationRationalBottomSheet()
                safeNavigate(actionHomeFragmentToNotificationRationalBottomSheet)
            }
        }

        // Scroll offsets from each tab go to the view model, and scroll-to-top requests come back
        // to the matching tab.
        disposables += restaurantsTab.scrollOffset().subscribe(vm.restaurantsScrollOffsetChanged)
        disposables += searchTab.scrollOffset().subscribe(vm.searchScrollOffsetChanged)
        disposables += orderHistoryTab.scrollOffset().subscribe(vm.orderHistoryScrollOffsetChanged)
        disposables += rewardsTab.scrollOffset().subscribe(vm.rewardsScrollOffsetChanged)
        disposables += vm.scrollRestaurantsToTop.subscribe { restaurantsTab.scrollToTop() }
        disposables += vm.scrollSearchToTop.subscribe { searchTab.scrollToTop() }
        disposables += vm.scrollOrderHistoryToTop.subscribe { orderHistoryTab.scrollToTop() }
        disposables += vm.scrollRewardsToTop.subscribe { rewardsTab.scrollToTop() }
        // The searching value is dropped; every emission counts as a change.
        disposables += searchTab.isSearching().map { Unit }.subscribe(vm.searchRestaurantsChanged)
        disposables += vm.hideSearchBar.subscribe { searchTab.hideSearchBar() }
        // Visible maps to 0, hidden to the container's height; for example, 120 px pushes it fully
        // below its place. Each value starts a 200 ms translation from the current position.
        disposables += cartButton.isComponentVisibleObservable
            .map {
                if (it) 0F
                else binding.cartButtonContainer.height.toFloat()
            }
            .subscribe {
                ObjectAnimator.ofFloat(binding.cartButtonContainer, "translationY", it).apply {
                    duration = 200
                    interpolator = FastOutSlowInInterpolator()
                    start()
                }
            }

        // The warning dialog can be dismissed and leaves the app running.
        disposables += vm.showOsNotSupportedWarningDialog.subscribe { mMessage ->
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.home_os_not_supported_title)
                setMessage(getString(R.string.home_os_not_supported_body, mMessage))
                setPositiveButton(android.R.string.ok) { _, _ -> }
            }.show()
        }

        // The error dialog cannot be cancelled; both buttons finish the activity, and the positive
        // one opens skip_url in the browser first.
        disposables += vm.showOsNotSupportedErrorDialog.subscribe { mMessage ->
            MaterialAlertDialogBuilder(requireContext()).apply {
                setCancelable(false)
                setTitle(R.string.home_os_not_supported_title)
                setMessage(getString(R.string.home_os_not_supported_body, mMessage))
                setPositiveButton(R.string.home_os_not_supported_order_online) { _, _ ->
                    val url =  resources.getString(R.string.skip_url)
                    openBrowser(url)
                    requireActivity().finish()
                }
                setNegativeButton(android.R.string.ok) { _, _ ->
                    requireActivity().finish()
                }
            }.show()
        }


        // Called after the subscriptions above are in place.
        vm.connect()
        // Restores the hidden or shown offset recorded by the last hide/show animation.
        binding.bottomContainer.translationY = navigationViewTranslationY

        bindLifeCycleState(vm.fragmentLifeCycleState)

        setUpRewardsNotificationBadge()
    }

    // Routes with a destination in the nav graph; the others open the graph's actions by id.
    private fun toDirections(navigation: HomeNavigation): NavDirections = when (navigation) {
        HomeNavigation.ReferScreen -> WelcomeNavDirections.toInviteFriends(InviteFriendsFragment.Source.DEEP_LINK)
        HomeNavigation.LocationOptIn -> WelcomeNavDirections.toShareLocationOptIn()
        HomeNavigation.CookieConsentFlow ->
            HomeFragmentDirections.toCookieConsent(CookieConsentParams(CookieConsentNavigationOrigin.HOME_SCREEN))
        HomeNavigation.SkipPayActivationLogin -> ActionOnlyNavDirections(R.id.action_homeFragment_to_skipPayActivationLoginFragment)
        is HomeNavigation.SkipPayActivationWelcome -> object : NavDirections {
            override val actionId = R.id.action_homeFragment_to_skipPayActivationWelcomeFragment
            override val arguments = bundleOf("skipPayWelcomeArgs" to navigation.skipPayActivationParam)
        }
        is HomeNavigation.OnboardingRewards -> object : NavDirections {
            override val actionId = R.id.navigation_rewards
            override val arguments = bundleOf("notificationId" to navigation.notificationId)
        }
        is HomeNavigation.CuisineDetail ->
            HomeFragmentDirections.restaurantListToSortableRestaurantList(navigation.sortableRestaurantListParams)
        is HomeNavigation.RewardsLevelUp -> object : NavDirections {
            override val actionId = R.id.order_review_to_rewards_level_up
            override val arguments = bundleOf("data" to navigation.data)
        }
        HomeNavigation.ViewAllCuisines -> HomeFragmentDirections.restaurantListToAllCuisines()
    }

    /**
     * Only reports the click to the view model; the actual swap comes back through
     * selectedTabObservable. Returning true lets the bar mark the item selected.
     */
    private fun onNavItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_order_history -> vm.orderHistoryTabClicked.accept(Unit)
            R.id.action_restaurants -> vm.restaurantsTabClicked.accept(Unit)
            R.id.action_rewards -> vm.rewardsTabClicked.accept(Unit)
            R.id.action_search -> vm.searchTabClicked.accept(Unit)
        }

        return true
    }

    /**
     * Slides the container back to 0 over 400 ms with no height check. The end action stores the
     * offset only if the view still exists.
     */
    override fun showBottomView() {
        val viewPropertyAnimatorCompat = ViewCompat.animate(binding.bottomContainer)
            .translationY(0F)
            .setDuration(400)
            .setInterpolator(FastOutSlowInInterpolator())
            .withEndAction {
                bindingOpt.orNull()?.let {
                    navigationViewTranslationY = it.bottomContainer.translationY
                }
            }
        viewPropertyAnimatorCompat.start()
    }

    val bottomNavigation: View
        get() = binding.bottomNavigation

    val cartButtonContainer: View
        get() = binding.cartButtonContainer


    /**
     * Exposes the view model's tab stream, which the swap subscription also uses.
     */
    val selectedTab: Observable<HomeTab>
        get() = vm.selectedTabObservable

    fun setRestaurantListReady() {
        vm.restaurantListReady.accept(Unit)
    }

    @Throws(Exception::class)
    fun setSelectedTab(tab: HomeTab) {
        // Feeds the same relay as onNavigationResult and the restaurants tab's own selections.
        vm.selectedTabChanged.accept(tab)
    }

    fun showOrderParam() {
        // Shows the dropdown that setup attached to dropdown_container in onViewCreated.
        dropdownFragment.show()
    }
}
