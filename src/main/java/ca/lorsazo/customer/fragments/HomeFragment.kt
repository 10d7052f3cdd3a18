/*
 * Hosts three tab fragments (restaurants, search, order history) in one container: each is added
 * once in a hidden state, then shown or hidden as the view model's selected tab changes.
 * onCreateView does all the wiring. It binds the view model and sets up insets, the order-params
 * dropdown and the cart button. It subscribes to the view model's streams (navigation, dialogs,
 * splash, status bar, scroll-to-top) and feeds tab events (clicks, scroll offsets, search state)
 * back into it, then calls vm.connect(). The tab fields are lateinit and assigned only in
 * onCreateView, so tabToFragment, fragmentToTabIndex and onBackPressed depend on it having run.
 * The bottom container's translation is remembered in navigationViewTranslationY and reapplied
 * when the view is rebuilt.
 */
package ca.lorsazo.customer.fragments

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.fragment.navArgs
import arrow.core.None
import arrow.core.Tuple2
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.extras.extensions.zipWithPrevious
import ca.lorsazo.customer.extras.koin.Names
import ca.lorsazo.customer.fragments.search.SearchFragment
import ca.lorsazo.customer.view.HomeTab
import ca.lorsazo.customer.view.HomeViewModel
import ca.lorsazo.customer.view.SplashAnimation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHomeBinding
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeFragment : DisposableBindingFragment<FragmentHomeBinding>(), FragmentWithBottomView, BackPressedAware, NavigationResult {

    companion object {
        /**
         * Key read by onNavigationResult; the stored int 0, 1 or 2 selects Restaurants, Search or
         * OrderHistory.
         */
        const val INITIAL_TAB = "tab_result"
        /**
         * Transition name set on the bottom navigation view so it can take part in a
         * shared-element transition.
         */
        const val sharedElementName = "bottom_navigation"
        /**
         * Milliseconds by which status bar updates are delayed, only when the transition flag was
         * set on arrival.
         */
        const val delayBeforeUpdateStatusBar = 32L
    }

    private val args: HomeFragmentArgs by navArgs()
    /**
     * The view model receives the navigation viewArgs as its creation parameter.
     */
    private val vm: HomeViewModel by viewModel { parametersOf(args.viewArgs) }
    /**
     * Scheduler used for the delayed status bar updates, resolved with the Names.AndroidMain
     * qualifier.
     */
    private val scheduler: Scheduler by inject(Names.AndroidMain)
    /**
     * Last settled translationY of the bottom container, written when the show/hide animations
     * end; it lives on the fragment, so it outlasts the view and is reapplied in onCreateView.
     */
    private var navigationViewTranslationY: Float = 0f
    override val shouldModifyStatusBar
        get() = false

    val cartButton = CartButtonFragment()


    /**
     * Assigned in onCreateView, reusing any instance already in childFragmentManager under its
     * tag, so a restored fragment is used instead of a duplicate.
     */
    private lateinit var restaurantsTab: RestaurantsFragment

    private lateinit var searchTab: SearchFragment

    private lateinit var orderHistoryTab: OrderHistoryFragment

    /**
     * Lazy so that the lookup runs on first use; a fragment restored under
     * OrderParamsFragment.tagName is reused, otherwise a new one is created.
     */
    private val dropdownFragment: OrderParamsFragment by lazy {
        childFragmentManager.findFragmentByTag(OrderParamsFragment.tagName) as? OrderParamsFragment
            ?: OrderParamsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The data binding component is tied to the view lifecycle, not the fragment lifecycle.
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_home,
                container,
                false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        // Clear the transition flag so it isn't played again when this screen is recreated
        args.viewArgs
            .copy(shouldPlayTransition = false)
            .let { HomeFragmentArgs.Builder(it).build().toBundle() }
            .let(::setArguments)

        setScrollableWindow(false)

        // Each navigation event is converted to NavDirections and handed straight to the
        // NavController.
        disposables += vm.navigateTo
                .map { it.mapToNavDirections() }
                .subscribe(navController::navigate)

        with(binding) {
            disposables += vm.showDeepLinkErrorDialog.subscribe { error ->
                MaterialAlertDialogBuilder(context)
                    .setMessage(error)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }

            // Places the order-params dropdown inside dropdown_container of this fragment.
            dropdownFragment.setup(this@HomeFragment, R.id.dropdown_container)

            // Top padding keeps the dropdown below the status bar; the insets are returned
            // unconsumed so the other listeners still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(dropdownContainer) { view, insets ->
                view.updatePadding(top = insets.systemWindowInsetTop)
                insets
            }

            resources.getDimension(R.dimen.activity_horizontal_margin)

            // Tags are the menu item ids as strings, the same ids fragmentToTabIndex returns, so
            // lookup, add and menu sync all use one key.
            restaurantsTab = (childFragmentManager.findFragmentByTag(R.id.action_restaurants.toString()) as? RestaurantsFragment
                ?: RestaurantsFragment())

            searchTab = (childFragmentManager.findFragmentByTag(R.id.action_search.toString()) as? SearchFragment
                ?: SearchFragment())

            orderHistoryTab = (childFragmentManager.findFragmentByTag(R.id.action_order_history.toString()) as? OrderHistoryFragment
                ?: OrderHistoryFragment())

            // The outer container is padded at the bottom for the navigation bar, while the
            // fragment container is padded at the top.
            ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
                view.updatePadding(bottom = insets.systemWindowInsetBottom)
                insets
            }

            ViewCompat.setOnApplyWindowInsetsListener(fragmentContainer) { view, insets ->
                view.updatePadding(top = insets.systemWindowInsetTop)
                insets
            }

            ViewCompat.setTransitionName(bottomNavigation, sharedElementName)
            ViewCompat.setTransitionName(cartButtonContainer, "cart_button")

            // Only tabs whose tag is not yet in the manager are added, which avoids duplicates
            // after restoration; commitNow makes every tab exist and start hidden before the
            // selectedTab subscription shows one.
            listOf(restaurantsTab, searchTab, orderHistoryTab)
                .map { Tuple2(it, fragmentToTabIndex(it).toString()) }
                .filter { (_, tag) -> childFragmentManager.findFragmentByTag(tag) == null }
                .forEach { (fragment, tag) ->
                    childFragmentManager.beginTransaction().apply {
                        add(R.id.fragment_container, fragment, tag)
                        hide(fragment)
                        commitNow()
                    }
                }

            // Wait for the transition before updating the status bar
            disposables += vm.isStatusBarLight
                    .delay(if (args.viewArgs.shouldPlayTransition) delayBeforeUpdateStatusBar else 0, TimeUnit.MILLISECONDS, scheduler)
                    .subscribe { setStatusBarLight(it) }

            cartButton.setupInFragment(this@HomeFragment, cartButtonContainer, binding.cartMessage)

            // Clicks only notify the view model; which fragment appears is decided by the
            // selectedTab stream, and returning true lets the item be selected.
            bottomNavigation.setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.action_restaurants -> vm.restaurantsTabClicked.accept(Unit)
                    R.id.action_search -> vm.searchTabClicked.accept(Unit)
                    R.id.action_order_history -> vm.orderHistoryTabClicked.accept(Unit)
                }
                true
            }

            // RestaurantsFragment can request a tab selection
            disposables += restaurantsTab.performTabSelection()
                    .subscribe(vm.selectedTabChanged)

            //Map the selected Tab to the corresponding Fragment
            disposables += vm.selectedTab
                    .map(::tabToFragment)
                    .zipWithPrevious()
                    .subscribe { (previousFragment, newFragment) ->
                        //Execute tab selection on [FragmentManager]
                        childFragmentManager.beginTransaction().apply {
                            // No-op animations in all four slots make tab switches instant.
                            setCustomAnimations(
                                R.anim.no_animation,
                                R.anim.no_animation,
                                R.anim.no_animation,
                                R.anim.no_animation
                            )

                            // When there is no previous fragment, as on the first emission, only
                            // the new one is shown.
                            previousFragment.ifPresent { hide(it) }
                            show(newFragment)

                            commitNow()
                        }

                        //Update the bottom navigation selected item to match the Fragment
                        val index = fragmentToTabIndex(newFragment)
                        // The selection may come from the view model (a navigation result or
                        // performTabSelection), so the menu is checked here to match; findItem
                        // works because the index is the menu item id.
                        bottomNavigation.menu.findItem(index).isChecked = true
                    }

            // exhaustive makes the compiler require a branch for each SplashAnimation subtype.
            disposables += vm.showSplashAnimation
                .subscribe { splashAnimation ->
                    when (splashAnimation) {
                        is SplashAnimation.None -> removeSplashView()
                        is SplashAnimation.Default -> animateSplashDefault()
                        is SplashAnimation.WithAddress ->
                            animateSplashWithAddress(splashAnimation.address)
                    }.exhaustive
                }

            disposables += vm.closeApplication.subscribe {
                // The !! throws if the fragment is no longer attached to an activity.
                activity!!.finish()
            }

            // Each tab's scroll offset is forwarded to the view model under its own relay.
            disposables += restaurantsTab.scrollOffset().subscribe(vm.restaurantsScrollOffsetChanged)

            disposables += searchTab.scrollOffset().subscribe(vm.searchScrollOffsetChanged)

            disposables += orderHistoryTab.scrollOffset().subscribe(vm.orderHistoryScrollOffsetChanged)

            disposables += vm.scrollRestaurantsToTop.subscribe {
                restaurantsTab.scrollToTop()
            }

            disposables += vm.scrollSearchToTop.subscribe {
                searchTab.scrollToTop()
            }

            disposables += vm.scrollOrderHistoryToTop.subscribe {
                orderHistoryTab.scrollToTop()
            }

            // The search tab's searching state goes to the view model, which can answer through
            // hideSearchBar.
            disposables += searchTab.isSearching().subscribe(vm.searchRestaurantsChanged)

            disposables += vm.hideSearchBar.subscribe {
                searchTab.hideSearchBar()
            }

            // A hidden cart button is slid down by its own height, e.g. a 56px tall container
            // animates to translationY 56, and a visible one returns to 0.
            disposables += cartButton.isComponentVisibleObservable()
                .map { visible -> if (visible) 0f else binding.cartButtonContainer.height.toFloat() }
                .subscribe { offset ->
                    ObjectAnimator.ofFloat(cartButtonContainer, "translationY", offset).apply {
                        duration = 200L
                        interpolator = FastOutSlowInInterpolator()
                        start()
                    }
                }

            // The warning dialog can be dismissed, and the app continues.
            disposables += vm.showOsNotSupportedWarningDialog.subscribe {
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.home_os_not_supported_title)
                    .setMessage(R.string.home_os_not_supported_body)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            // The error dialog cannot be cancelled, and its OK button finishes the activity.
            disposables += vm.showOsNotSupportedErrorDialog.subscribe {
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.home_os_not_supported_title)
                    .setMessage(R.string.home_os_not_supported_body)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
                    .show()
            }

            // Called only after every subscription above is in place.
            vm.connect()

            // Restore the bottom container translation
            bottomContainer.translationY = navigationViewTranslationY
            bindLifeCycleState(vm.fragmentLifeCycleState)

            return root
        }
    }

    /**
     * The current tab fragment gets the first chance to handle back; the view model is told only
     * when that fragment does not return true. The method itself always returns false.
     */
    override fun onBackPressed(): Boolean {
        if (!vm.selectedTab.map(::tabToFragment)
                .map { it.onBackPressed() }
                .orFalse()
        ) {
            vm.backButtonPressed.accept(Unit)
        }
        return false
    }

    override fun onNavigationResult(result: Bundle) {
        // Bundle.getInt returns 0 for a missing key, which selects Restaurants; any value other
        // than 0, 1 or 2 throws.
        val tab = result.getInt(INITIAL_TAB)
            .let {
                when (it) {
                    0 -> HomeTab.Restaurants
                    // None means the search tab opens without a deep-link query.
                    1 -> HomeTab.Search(None)
                    2 -> HomeTab.OrderHistory
                    else -> throw NoWhenBranchMatchedException("Invalid HomeTab parcel index")
                }
            }

        vm.selectedTabChanged.accept(tab)
    }

    fun getCartButtonContainer(): View = binding.cartButtonContainer

    fun getBottomNavigation(): View = binding.bottomNavigation

    /**
     * Slides the bottom container back to 0 over 400ms and records 0 once the animation ends.
     */
    override fun showBottomView() {
        ViewCompat.animate(binding.bottomContainer)
            .translationY(0f)
            .setDuration(400L)
            .setInterpolator(FastOutSlowInInterpolator())
            .withEndAction { navigationViewTranslationY = 0f }
            .start()
    }

    override fun hideBottomView() {
        // Does nothing when no binding is present, and does nothing while the container has zero
        // height, since translating by 0 would not hide it.
        bindingOpt.map {
            with(it) {
                if (bottomContainer.height != 0) {
                    ViewCompat.animate(bottomContainer)
                            .translationY(bottomContainer.height.toFloat())
                            .setDuration(400L)
                            .setInterpolator(FastOutSlowInInterpolator())
                            .withEndAction { navigationViewTranslationY = bottomContainer.translationY }
                            .start()
                }
            }
        }
    }

    fun showOrderParam() {
        dropdownFragment.show()
    }

    /**
     * Exposes the view model's stream directly, so callers see the same selections the tabs react
     * to.
     */
    fun getSelectedTab(): Observable<HomeTab> = vm.selectedTab

    /**
     * Goes through the same relay as navigation results and performTabSelection, so the fragment
     * swap and menu sync follow.
     */
    fun setSelectedTab(tab: HomeTab) {
        vm.selectedTabChanged.accept(tab)
    }

    private fun tabToFragment(tab: HomeTab): HomeTabFragment<out ViewDataBinding> {
        return when (tab) {
            is HomeTab.Restaurants -> restaurantsTab
            is HomeTab.Search -> searchTab.apply {
                // On each Search selection, the search tab's arguments are replaced;
                // DEEP_LINK_SEARCH holds the tab's query, or null when it has none.
                arguments = bundleOf("DEEP_LINK_SEARCH" to tab.search.orNull())
            }
            is HomeTab.OrderHistory -> orderHistoryTab
        }
    }

    /**
     * Compares against the three tab fields and returns the menu item id that serves as both
     * fragment tag and menu lookup; any other fragment throws.
     */
    private fun fragmentToTabIndex(fragment: Fragment) = when (fragment) {
        restaurantsTab -> R.id.action_restaurants
        searchTab -> R.id.action_search
        orderHistoryTab -> R.id.action_order_history
        else -> throw NoWhenBranchMatchedException("Fragment doesn't have a Tab associated")
    }

    private fun animateSplashDefault(): Unit = with(binding) {
        // The splash image is made visible at once, while the fade-out is posted so that it runs
        // after the view is attached and laid out.
        splashViewRegular.ilaView.visibility = View.VISIBLE
        root.post {
            // The dropdown is revealed only after the fade-out finishes.
            ViewAnimations.fadeOut(splashViewRegular.ilaView) {
                ViewAnimations.slideToTopAndFadeIn(
                    dropdownContainer,
                    200,
                    200
                )
            }
        }
    }

    private fun animateSplashWithAddress(address: String): Unit = with(binding) {
        splashViewRestaurants.ilaView.visibility = View.VISIBLE
        // The address text is set while invisible, so it appears only through its own slide-in.
        splashViewRestaurants.addressSplash.visibility = View.INVISIBLE

        splashViewRestaurants.addressSplash.text = address

        root.post {
            // The steps run in sequence: the image fades out, then the address slides in, then the
            // dropdown follows.
            ViewAnimations.fadeOut(splashViewRestaurants.ilaView) {
                ViewAnimations.slideToTopAndFadeIn(
                    splashViewRestaurants.addressSplash,
                    200,
                    200
                ) {
                    ViewAnimations.slideToTopAndFadeIn(
                        dropdownContainer,
                        200,
                        100
                    )
                }
            }
        }
    }

    private fun removeSplashView() {
        // Without a splash, only the dropdown is revealed, and nothing happens if the binding is
        // already gone.
        bindingOpt.ifPresent {
            ViewAnimations.slideToTopAndFadeIn(
                it.dropdownContainer,
                200
            )
        }
    }

}
