/*
 * Hosts the restaurants tab of the home screen: a RecyclerView list driven by
 * RestaurantsViewModel, plus the header, filter button, pickup map and vote-for-my-area child
 * fragments and a composable challenge banner. Data flows both ways through Rx relays. View-model
 * streams such as listItems, resetAdapter, currentMode and the scroll and offset streams drive the
 * adapter, snapping and scrolling. Scroll offsets, insets, view heights and clicks are pushed back
 * into view-model relays. Item events from the adapter are routed by type to small handler objects
 * that forward to the matching view model. Navigation from every source is merged into one
 * subscription. onViewCreated must assign `binding` before any setup step, and the filter button
 * wiring waits until the view is attached.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import arrow.core.None
import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.core_android.extensions.debounceClick
import ca.lorsazo.customer.core_android.extensions.doOnAttachThenPost
import ca.lorsazo.customer.core_android.extensions.fastSmoothScrollToPosition
import ca.lorsazo.customer.core_android.extensions.getFirstCompletelyVisiblePosition
import ca.lorsazo.customer.core_android.extensions.getViewAtPosition
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.core_android.extensions.scrollToPositionWithOffset
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.core_android.scroll.IScrollStateListener
import ca.lorsazo.customer.core_android.scroll.ScrollState
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.views.LinearLayoutManagerWithAccurateOffset
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaFragment
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesViewModel
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselViewModel
import ca.lorsazo.customer.features.home.ui.header.HeaderFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeTabFragment
import ca.lorsazo.customer.features.home.ui.home.NavigableTabFragment
import ca.lorsazo.customer.features.pickup.ui.PickupMapFragment
import ca.lorsazo.customer.features.pickup.ui.PickupMapViewModel
import ca.lorsazo.customer.features.pickup.ui.ReportMyAreaOpenSource
import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogFragment
import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.features.restaurants.ui.DeliverySnapHelper
import ca.lorsazo.customer.features.restaurants.ui.PickupSnapHelper
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.categories.ICategoriesViewModel
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.RestaurantListAdapter
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsCategoriesEventHandler
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsContourEventHandler
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsCuisineEventHandler
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsDiscoveryEventHandler
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsEmptyViewEventHandler
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsFavouriteEventHandler
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsMarketingTilesEventHandler
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantsSectionEventHandler
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewModel
import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.navigation.ActionBrowserPage
import ca.lorsazo.customer.navigation.ActionSearchTab
import ca.lorsazo.customer.navigation.ActionSortByDeliveryFee
import ca.lorsazo.customer.reactive.windowInsets
import ca.lorsazo.customer.rewardsold.challenge.delegates.ChallengeSource
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeNavigationDelegate
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.layoutChanges
import com.jakewharton.rxbinding3.view.preDraws
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentTabRestaurantsBinding
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.max

/**
 * Tab selection requests are exposed through selectTabRelay, and scroll state is taken directly
 * from the view model.
 */
class RestaurantsFragment : HomeTabFragment<FragmentTabRestaurantsBinding>(R.layout.fragment_tab_restaurants),
    NavigableTabFragment, IScrollStateListener {

    /**
     * These view models are internal, so code in the same module that holds a reference to this
     * fragment can reach them.
     */
    internal val vm: RestaurantsViewModel by viewModel()
    internal val cuisinesVM: CuisineTilesViewModel by viewModel()
    internal val marketingVM: MarketingTilesViewModel by viewModel()
    internal val discoveryCarouselVM: DiscoveryCarouselViewModel by viewModel()
    /**
     * sharedViewModel resolves these from the activity scope, so favourites, map state and the
     * cluster dialog state are shared with other fragments of the same activity.
     */
    internal val favouritesVM: IFavouritesViewModel by sharedViewModel()
    private val categoriesViewModel: ICategoriesViewModel by viewModel()
    private val challengeBannerAnalytics: IChallengeAnalyticsDelegate by inject()
    /**
     * `inject` is lazy, so the parameters lambda, and with it `activity`, is evaluated only when
     * the navigator is first used.
     */
    private val navigator: IChallengeNavigationDelegate by inject { parametersOf(activity) }
    private val mapVM: PickupMapViewModel by sharedViewModel()
    internal val dialogVM: RestaurantListDialogViewModel by sharedViewModel()

    private val restaurantSortingService: RestaurantSortingService by inject()
    internal val authentication: IAuthenticationPreferences by inject()
    internal val queuedAction: QueuedActions by inject()

    /**
     * Kept as a fragment field and created only when null, so a rebuilt view reattaches the same
     * adapter. recreateAdapter replaces it whenever the view model asks for a reset.
     */
    private var adapter: RestaurantListAdapter? = null

    /**
     * A PublishRelay delivers only to current subscribers. ActionSearchTab directions are pushed
     * here and read through performTabSelection.
     */
    private val selectTabRelay: PublishRelay<HomeTab> = PublishRelay.create()
    private val analytics: Analytics by inject()

    /**
     * The banner's combineLatest emits nothing until this relay has emitted at least once, so the
     * challenge banner cannot appear before the splash signal arrives.
     */
    val isSplashFinished = PublishRelay.create<Boolean>()
    /**
     * Replays its latest value to the banner composable. It starts as false and is fed from
     * vm.tempHideChallengeBanner.
     */
    val hideChallengeBanner = BehaviorRelay.createDefault(false)

    /**
     * Lazy, so the view model is not created until the scroll state is first read.
     */
    override val scrollState: Observable<ScrollState> by lazy { vm.scrollState }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than onViewCreated, so this link is made once per fragment
        // instance and is not repeated each time the view is rebuilt.
        disposables += marketingVM.viewItems.subscribe(vm.marketingTilesChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with marketingVM.updateBrazeUser in onViewCreated, so those marketing
        // subscriptions exist only while a view does.
        marketingVM.clearBrazeSubscriptions()
    }

    override fun onBackPressed(): Boolean {
        // The view model alone decides whether the back press is consumed, and its Boolean is
        // returned unchanged.
        return vm.onBackPressed()
    }

    /**
     * Shows the banner only while the view model allows it and the splash has finished. The
     * current scrolled-down flag is passed to the composable.
     */
    private fun setupChallengeBanner() {
        // True once the list has any vertical offset, for example 0 gives false and 1 gives true.
        // distinctUntilChanged lets only flips through.
        val isScrolledDown: Observable<Boolean> =
            binding.recyclerView
                .scrollEvents()
                .map { binding.recyclerView.computeVerticalScrollOffset() > 0 }
                .distinctUntilChanged()

        // combineLatest needs each of the three sources to emit once before anything happens. The
        // deduplicated Triple avoids resetting the content for a repeated identical state.
        disposables += Observable
            .combineLatest(
                vm.showChallengeBanner,
                isSplashFinished,
                isScrolledDown
            ) { show: Boolean, splashFinished: Boolean, scrolledDown: Boolean -> Triple(show, splashFinished, scrolledDown) }
            .distinctUntilChanged()
            .subscribe { (show, splashFinished, scrollDown) ->
                if (show && splashFinished) {
                    // setContent replaces the whole composable on each distinct state. The
                    // scrolled flag therefore reaches the banner only by re-setting the content.
                    binding.challengeBannerContainer.setContent {
                        ChallengeBannerComposableComposable(
                            {
                                // The challenge source constant records that the tap came from the
                                // restaurants tab's start-your-challenge button.
                                navigator.navigateToChallengeSingle(
                                    ChallengeSource.START_YOUR_CHALLENGE_BUTTON_RESTAURANTS,
                                )
                            },
                            { scrollToTop(100) },
                            hideChallengeBanner,
                            scrollDown,
                        )
                    }
                } else {
                    // Clears the content instead of hiding the container, so a later show simply
                    // sets new content.
                    removeChallengeBanner()
                }
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initializeRecyclerView() {
        // Builds the adapter only on the first view creation. Later views reuse the instance,
        // together with its items and saved states.
        if(adapter == null) {
            adapter = RestaurantListAdapter(
                marketingVM.visibleIndex,
                disposables,
                marketingVM.switchToNextPage,
                ::handleRestaurantsAdapterEvent,
                { favouritesVM.isFavourite(it) },
                favouritesFlow = favouritesVM.getFavouriteListFlow(),
                toggleFavourite = { favouritesVM.favouriteIconClicked(it) },
                finishFormattingItem = { vm.finishFormattingItem(it) }
            )
        }
        // The refresh spinner colour is resolved from the theme attribute at setup time.
        binding.swipeRefreshLayout.setColorSchemeColors(
            requireActivity().getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.interactive_brand)
        )

        val recyclerView = binding.recyclerView

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManagerWithAccurateOffset(requireContext())
        // A null item animator disables change animations, so list updates from submitList and the
        // adapter swaps are not animated.
        recyclerView.itemAnimator = null

        // One touch listener instance is kept so the pickup branch can remove exactly the object
        // that the delivery branch added.
        val touchListener = RestaurantListTouchListener(this)
        // Only one of the two snap helpers is attached at a time, chosen by the current order
        // mode.
        val pickupSnap = PickupSnapHelper()
        val deliverySnap = DeliverySnapHelper()

        disposables += vm.currentMode.subscribe { newMode ->
            when (newMode) {
                OrderType.PICKUP -> {
                    // Passing null detaches the other helper first. A SnapHelper throws when the
                    // RecyclerView already has an OnFling listener, so this step must come before
                    // attaching the new helper.
                    deliverySnap.attachToRecyclerView(null)
                    pickupSnap.attachToRecyclerView(recyclerView)

                    recyclerView.removeOnItemTouchListener(touchListener)
                    recyclerView.requestLayout()
                    // Scrolling by the negative current offset returns the list to the top after
                    // the mode change. For example, an offset of 340 gives scrollBy(0, -340).
                    recyclerView.scrollBy(0, -recyclerView.computeVerticalScrollOffset())
                }
                OrderType.DELIVERY -> {
                    pickupSnap.attachToRecyclerView(null)
                    deliverySnap.attachToRecyclerView(recyclerView)

                    recyclerView.addOnItemTouchListener(touchListener)
                    recyclerView.requestLayout()
                    recyclerView.scrollBy(0, -recyclerView.computeVerticalScrollOffset())
                }
            }
        }

        // Each reset carries the new items and the absolute scroll offset to restore.
        disposables += vm.resetAdapter.subscribe { (items, scrollY) ->
            recreateAdapter(items)
            // swapAdapter with true recycles the old adapter's views instead of letting the new
            // adapter reuse them.
            recyclerView.swapAdapter(adapter, true)
            // The two scrollBy calls reach an absolute offset from any starting point. For
            // example, an offset of 500 and a target scrollY of 200 give -500 and then +200,
            // ending at 200.
            recyclerView.scrollBy(0, -recyclerView.computeVerticalScrollOffset())
            recyclerView.scrollBy(0, scrollY)
            // Fades the list out over 100 ms, signals the view model, then fades back in over 100
            // ms.
            ViewCompat
                .animate(binding.recyclerView)
                .alpha(0f)
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    // The view model learns that the reset is finished at the end of the fade-out,
                    // before the fade-in starts.
                    vm.finishedAdapterReset.accept(Unit)
                    // The view may already be gone when the fade-out ends
                    bindingOpt.fold({}, {
                        // The fade-in uses the binding as it is when the fade-out ends, not the
                        // one captured when the reset began.
                        ViewCompat
                            .animate(it.recyclerView)
                            .alpha(1f)
                            .setDuration(100)
                            .setInterpolator(LinearInterpolator())
                            .start()
                    })
                }
                .start()
        }

        // Every list scroll recomputes the map padding, because that padding depends on the header
        // position and on the view at position 5.
        disposables += recyclerView.scrollEvents().subscribe {
            repositionMap()
        }
    }

    /**
     * Clears saved states on the outgoing adapter, then builds a new one with the same arguments
     * as initializeRecyclerView. The caller swaps it into the RecyclerView afterwards.
     */
    private fun recreateAdapter(items: List<RestaurantsListItem>) {
        adapter?.clearSavedStates()
        val newAdapter = RestaurantListAdapter(
            marketingVM.visibleIndex,
            disposables,
            marketingVM.switchToNextPage,
            ::handleRestaurantsAdapterEvent,
            { favouritesVM.isFavourite(it) },
            favouritesFlow = favouritesVM.getFavouriteListFlow(),
            toggleFavourite = { favouritesVM.favouriteIconClicked(it) },
            finishFormattingItem = { vm.finishFormattingItem(it) }
        )
        // The field is updated before the swap, so later listItems emissions, submitted through
        // `adapter?`, reach the new instance.
        adapter = newAdapter
        newAdapter.submitList(items)
    }

    private fun setupFavourites() {
        // repeatOnLifecycle on the view lifecycle runs the block while the view is at least
        // CREATED and cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeFavouriteIds()
            }
        }
    }

    /**
     * Runs only from the deferred block in onViewCreated, because requireView throws while the
     * filter child's view does not exist yet.
     */
    private fun subscribeFab() {
        val filterFab = filterButtonFragment
        // This transition name must match the shared-element name added for the filter button in
        // subscribeNavigation.
        ViewCompat.setTransitionName(filterFab.requireView(), "filter_button_fragment")
        // Scroll offset, padding and visibility flow from the view model to the button, and its
        // clicks flow back to the view model.
        disposables += vm.scrollWithOffset.subscribe(filterFab.scrollWithOffset)
        disposables += vm.bottomPadding.subscribe(filterFab.filterButtonPadding)
        disposables += filterFab.filterButtonClicked.subscribe(vm.filterButtonClicked)
        disposables += vm.filterButtonVisible.subscribe(filterFab.filterButtonVisibility)
        // Starts the button with default sort dialog params.
        filterFab.setFilterButtonFromCuisine(RestaurantSortDialogParams())
    }

    /**
     * Feeds the absolute vertical offset to the view model after each scroll event, not the
     * per-event delta.
     */
    private fun setupListEvents() {
        disposables += binding.recyclerView
            .scrollEvents()
            .map { binding.recyclerView.computeVerticalScrollOffset() }
            .subscribe(vm.scrollChanged)
    }

    /**
     * A non-nullable cast, so reading this when the child fragment is absent throws. The map and
     * vote getters below use nullable casts instead, and their callers use ?.
     */
    private val filterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    internal val pickupMapFragment
        get() = childFragmentManager.findFragmentById(R.id.mapFragment) as PickupMapFragment?

    private val voteForMyAreaFragment
        get() = childFragmentManager.findFragmentById(R.id.voteForMyAreaFragment) as VoteForMyAreaFragment?

    internal val headerFragment
        get() = childFragmentManager.findFragmentById(R.id.headerFragment) as HeaderFragment
    /**
     * Recomputed on every read by walking up the parent chain with findHomeFragment.
     */
    private val homeFragment: HomeFragment
        get() = findHomeFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setup call below reads `binding`, so it must be assigned first. The !! fails if
        // the root is not a data-binding layout.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm
        // initializeRecyclerView runs before setupChallengeBanner and setupListEvents, which
        // subscribe to the RecyclerView's scroll events.
        initializeRecyclerView()
        setupChallengeBanner()
        setupListEvents()
        setupFavourites()
        marketingVM.updateBrazeUser()
        // The viewed event is tracked only for non-empty lists, but every list, including an empty
        // one, is forwarded to the view model.
        categoriesViewModel.items.observe(viewLifecycleOwner) {
            if (it.isNotEmpty())
                categoriesViewModel.trackCategoryCarouselViewed()
            vm.categoriesListChanged.accept(it)
        }
        // A click whose content has already been taken yields null and is skipped, so one click
        // navigates at most once.
        categoriesViewModel.categoryClick.observe(viewLifecycleOwner) { categoryItem ->
            categoryItem.getContentIfNotHandled()?.let {
                handleCategoryCarouselNavigation(it)
            }
        }
        disposables += cuisinesVM.items.subscribe(vm.cuisineListChanged)
        // The home fragment's selected tab is mirrored into the header.
        disposables += homeFragment.selectedTab.subscribe(headerFragment.selectedTab)
        // Only the top system-window inset is used, as the status bar height.
        disposables += binding.container
            .windowInsets()
            .map { it.systemWindowInsetTop }
            .subscribe(vm.statusBarHeightChanged)

        // Returning true from the pre-draw lambda lets each draw proceed. The root height is sent
        // before every draw, repeats included.
        disposables += binding.root.preDraws { true }.map { binding.root.height }.subscribe(vm.rootHeightChanged)
        disposables += binding.closeButton.clicks().subscribe(vm.closeButtonClicked)
        // These use the fragment lifecycle, not the view lifecycle, to mark the marketing tiles
        // active or inactive.
        disposables += RxLifecycle.with(lifecycle)
            .onResume()
            .map { Unit }
            .subscribe(marketingVM.viewBecameActive)
        disposables += RxLifecycle.with(lifecycle)
            .onPause()
            .map { Unit }
            .subscribe(marketingVM.viewBecameInActive)

        bindLifeCycleState(vm.fragmentLifeCycleState)

        // The same scrollWithOffset stream also drives the filter button in subscribeFab.
        disposables += vm.scrollWithOffset.subscribe(headerFragment.scrollChanged)
        disposables += vm.pushHeaderOffset.subscribe(headerFragment.pushHeaderOffsetChanged)

        disposables += headerFragment.openDropDown.subscribe {
            homeFragment.showOrderParam()
        }
        disposables += vm.expandView.subscribe {
            expand()
        }

        disposables += vm.collapseView.subscribe {
            collapse(it)
        }

        // The emitted value is ignored. The list always scrolls to position 1 after a 600 ms
        // delay.
        disposables += vm.scrollToPosition.subscribe {
            scrollToTop(600L)
        }

        disposables += vm.scrollToPositionWithOffset.subscribe {
            scrollToPositionWithOffset()
        }

        // Every emission is submitted. This does nothing while adapter is null.
        disposables += vm.listItems.subscribe { items ->
            adapter?.submitList(items)
        }

        // The parent is told the list is ready on the first emission and again on each change.
        disposables += vm.listItems.distinctUntilChanged().subscribe {
            homeFragment.setRestaurantListReady()
        }

        // The view model's temporary hide flag reaches the composable through the
        // hideChallengeBanner BehaviorRelay.
        disposables += vm.tempHideChallengeBanner.subscribe(hideChallengeBanner)

        // Two subscriptions read the same flag. For example, false hides the bottom view and also
        // marks the map as expanded.
        disposables += vm.navigationViewVisibility.subscribe { newValue ->
            if (newValue) {
                homeFragment.showBottomView()
            } else {
                homeFragment.hideBottomView()
            }
        }

        disposables += vm.navigationViewVisibility.subscribe { newValue ->
            mapVM.mapExpanded.accept(!newValue)
        }

        // The banner container is visible only while the cart button is not, and the view model
        // gets the cart state too.
        disposables += homeFragment.cartButton.isComponentVisibleObservable.subscribe { newValue ->
            binding.challengeBannerContainer.isVisible = !newValue
            vm.cartButtonVisibility.accept(newValue)
        }

        disposables += vm.bottomPadding.subscribe {
            binding.recyclerView.updatePadding(bottom = it)
        }

        disposables += vm.errorVisibility.subscribe {
            binding.errorView.fcEmptyState.toggleVisibility(it)
        }

        // Clicks are debounced by 300 ms. When the queued-vote check for the stored city passes,
        // the map and vote fragments are shown and the map view model opens the
        // non-serviceable-area flow. The empty state is hidden either way.
        binding.errorView.fcGoBackToRestaurants.debounceClick(300L) {
            if(queuedAction.getQueuedInfoAndShouldVoteFlow(authentication.getCityId())) {
                pickupMapFragment?.show()
                voteForMyAreaFragment?.show()
                mapVM.openNonServicableAreaEvent.accept(ReportMyAreaOpenSource.SEARCH_VAL)
            }
            binding.errorView.fcEmptyState.hide()
        }

        subscribeNavigation()
        // Deferred until the view is attached and a posted frame has run, so the child fragments'
        // views exist. The header heights are then re-read on every layout change of the header bar.
        view.doOnAttachThenPost {
            subscribeFab()
            headerFragment.binding.header.layoutChanges()
                .subscribe {
                    // Two heights are sent: the header bar alone, for the search-with-filter
                    // height, and the whole header root.
                    vm.headerSearchWithFilterHeight.accept(headerFragment.binding.header.height)
                    vm.headerHeight.accept(headerFragment.binding.root.height)
                }
                .addTo(disposables)
        }
    }

    private fun subscribeNavigation() {
        // Holds the list from the latest cluster selection, so the map step below can pass it to
        // the map view model.
        var restaurantList: List<RestaurantSummary> = listOf()
        // One dialog instance is created per subscribeNavigation call and reused for every cluster
        // selection.
        val dialog = RestaurantListDialogFragment()

        // The list is stored before the cluster navigation is invoked, so the following map step
        // sees the list from the most recent selection.
        val mapClusterSelectionNavigation: Observable<RestaurantSummary> = mapVM.restaurantClusterSelected.flatMap { list ->
            restaurantList = list

            return@flatMap RestaurantClusterNavigation(kotlin.jvm.internal.Ref.ObjectRef(), this@RestaurantsFragment, dialog)(list) as Observable<RestaurantSummary>
        }

        val mapClusterStep3Navigation: Observable<NavDirections> =
            mapClusterSelectionNavigation.map {
                // The cluster's list is handed to the map view model before the Step3 direction is
                // built.
                mapVM.rememberClusterRestaurantListState(restaurantList)
                // A restaurant counts as a top placement exactly when its promotionId is non-null.
                val params = Step3Params(it, it.promotionId != null)

                HomeFragmentDirections.toStep3Trampoline(params)
            }

        // Merges every navigation source into one subscriber. The lazy sources are created here on
        // first access.
        disposables += Observable.mergeArray(
            listNavigation,
            cuisineTilesNavigation,
            marketingTilesNavigation,
            headerNavigation,
            discoveryNavigation,
            mapClusterStep3Navigation,
            mapVM.restaurantSelected.map {
                HomeFragmentDirections.toStep3Trampoline(Step3Params(it, it.promotionId != null))
            },
        ).subscribe { directions ->
            when (directions) {
                is ActionSearchTab -> {
                    // The search term becomes a Search tab request on selectTabRelay, and no
                    // NavDirections navigation happens.
                    selectTabRelay.accept(HomeTab.Search(SearchParameters(directions.searchTerm)))
                }
                is ActionBrowserPage -> {
                    // Browser directions open the URL in a browser instead of navigating.
                    openBrowser(directions.url)
                }
                is ActionSortByDeliveryFee -> vm.sortByDeliveryFee.accept(Unit)
                else -> {
                    // Every other direction navigates with the bottom navigation, the filter
                    // button and the cart button as shared elements, whose names match the views'
                    // transition names.
                    val extras = FragmentNavigator.Extras.Builder()
                        .addSharedElement(homeFragment.bottomNavigation, "bottom_navigation")
                        .addSharedElement(filterButtonFragment.requireView(), "filter_button_fragment")
                        .addSharedElement(homeFragment.cartButtonContainer, "cart_button")
                        .build()

                    safeNavigate(directions, extras)
                }
            }
        }
    }

    /**
     * The y position of the view returned for adapter position 5, truncated to Int, or 0 when no
     * view comes back.
     */
    internal val handlerY: Int
        get() = binding.recyclerView.getViewAtPosition(5)?.y?.toInt() ?: 0

    /**
     * The top padding is the larger of the header overlap and the close button's bottom. For
     * example, a header bottom of 300 with translationY -100 and mapY 0 gives 200, and a close
     * button bottom of 150 loses, so the top is 200. The bottom padding is the map bottom minus
     * handlerY: a height of 1800 and handlerY 1200 give 600.
     */
    private fun repositionMap()  {
        pickupMapFragment?.view?.let { mapView ->
            val closeButtonY: Float = binding.closeButton.y + binding.closeButton.height
            val headerY: Float =
                headerFragment.requireView().bottom.toFloat() + headerFragment.requireView().translationY
            val mapY: Float = mapView.y

            val newPadding = Rect(
                0,
                max((headerY - mapY), closeButtonY).toInt(),
                0,
                ((mapY + mapView.height).toInt() - handlerY)
            )

            // Padding is published only when the map fragment has a view. Otherwise the whole
            // block is skipped.
            mapVM.mapPaddingUpdated.accept(newPadding)
        }
    }

    /**
     * Returns the relay itself, so subscribers see only search-tab requests that arrive after they
     * subscribe.
     */
    override fun performTabSelection(): Observable<HomeTab> = selectTabRelay

    /**
     * An update request only clears the challenge banner content.
     */
    override fun requestUpdate() {
        removeChallengeBanner()
    }

    /**
     * Exposes only the `a` component of each scrollWithOffset emission.
     */
    override fun scrollOffset(): Observable<Int> = vm
        .scrollWithOffset.map { it.a }

    /**
     * Always targets position 4 with the extension's default offset behaviour.
     */
    override fun scrollToPositionWithOffset() {
        binding
            .recyclerView
            .scrollToPositionWithOffset(4)
    }

    /**
     * Always scrolls to position 1 rather than 0, after the given delay.
     */
    override fun scrollToTop(delay: Long) {
        binding.recyclerView.fastSmoothScrollToPosition(1, delay = delay)
    }

    fun splashFadeOutStarted() {
        vm.splashFadeOutStarted.accept(Unit)
    }

    private fun handleCategoryCarouselNavigation(categoryItem: CategoriesViewItem) {
        // For catalog categories, closed restaurants are added before open ones, sorted with
        // DEFAULT_DELIVERY and no filter option, and the first result opens Step3. When the sorted
        // list is empty, the category list opens instead.
        if (categoryItem.navigateToCatalog) {
            val restaurants = arrayListOf<RestaurantSummary>()
            restaurants.addAll(categoryItem.closedRestaurants + categoryItem.openRestaurants)
            val sortedRestaurants = restaurantSortingService.filterAndSort(restaurants, None, SortOption.DEFAULT_DELIVERY)
            // These extras omit the filter button, unlike those built in subscribeNavigation.
            val extras = FragmentNavigator.Extras.Builder()
                .addSharedElement(homeFragment.bottomNavigation, "bottom_navigation")
                .addSharedElement(homeFragment.cartButtonContainer, "cart_button")
                .build()
            sortedRestaurants.firstOrNull()?.let {
                val params = Step3Params(
                    restaurantSummary = it,
                    isTopPlacement = it.promotionId != null
                )
                safeNavigate(HomeFragmentDirections.toStep3Trampoline(params), extras)
            } ?: navigateToCategoryList(categoryItem)
        } else {
            navigateToCategoryList(categoryItem)
        }
    }

    /**
     * The query carries the category text and id plus the ids of open restaurants only. Closed
     * restaurants are not passed.
     */
    private fun navigateToCategoryList(categories: CategoriesViewItem) {
        val restaurantSearchQuery =
            RestaurantSearchQuery(
                searchStr = categories.text,
                categoryId = categories.id,
                openRestaurantIdList = categories.openRestaurants.map { it.id },
            )
        val restaurantSearch = RestaurantSearch(restaurantSearchQuery, RestaurantSearchType.CATEGORY)
        val params = SortableRestaurantListParams(restaurantSearch)
        safeNavigate(HomeFragmentDirections.restaurantListToSortableRestaurantList(params))
    }

    /**
     * Expanded means the item at position 0 is completely visible.
     */
    internal fun isExpanded(): Boolean = binding.recyclerView.getFirstCompletelyVisiblePosition() == 0

    /**
     * A new handler is built for each event, with lambdas that forward into the matching view
     * model. Event types not matched here fall to the else branch and are dropped.
     */
    private fun handleRestaurantsAdapterEvent(event: RestaurantAdapterEvent) {
        when (event) {
            is RestaurantAdapterEvent.Discovery -> {
                RestaurantsDiscoveryEventHandler(
                    analytics,
                    { restaurant, title ->
                        discoveryCarouselVM.tileClicked(Pair(restaurant, title))
                    },
                    { cuisineId -> discoveryCarouselVM.viewAllClicked(cuisineId) },
                    { serviceId -> discoveryCarouselVM.viewAllClicked(serviceId) },
                ).handle(event)
            }
        is RestaurantAdapterEvent.Favourite -> {
            RestaurantsFavouriteEventHandler(analytics).handle(event)
        }
        is RestaurantAdapterEvent.MarketingTiles -> {
            RestaurantsMarketingTilesEventHandler(
                { marketingVM.cardClicked.accept(it) },
                { marketingVM.userIsDragging.accept(Unit) },
                { i, bo -> marketingVM.itemSelected.accept(Tuple2(i, bo)) },
            ).handle(event)
        }
        is RestaurantAdapterEvent.Categories -> {
            RestaurantsCategoriesEventHandler(
                analytics,
                { categoriesViewModel.onItemClick(it) },
            ).handle(event)
        }
        is RestaurantAdapterEvent.Cuisine -> {
            RestaurantsCuisineEventHandler(
                { cuisinesVM.cuisineClicked.accept(it) },
                { cuisinesVM.viewAllClicked.accept(Unit) },
            ).handle(event)
        }
        is RestaurantAdapterEvent.SectionTitle.OnClearSort -> {
            RestaurantsSectionEventHandler(
                { vm.clearSortClicked.accept(Unit) },
            ).handle(event)
        }
        is RestaurantAdapterEvent.Contour.OnRestaurantClick -> {
            RestaurantsContourEventHandler(
                { vm.restaurantButtonClicked.accept(it) }
            ).handle(event)
        }
        is RestaurantAdapterEvent.EmptyView.OnEmptyViewClick -> {
            RestaurantsEmptyViewEventHandler(
                { vm.emptyViewClicked.accept(Unit) }
            ).handle(event)
        }
            else -> {}
        }
    }

    /**
     * Each source is built once, on first use in subscribeNavigation, and is given this fragment.
     */
    private val cuisineTilesNavigation: Observable<NavDirections> by lazy { CuisineTilesNavigationSource(this)() }
    private val marketingTilesNavigation: Observable<NavDirections> by lazy { MarketingTilesNavigationLambda(this)() }
    private val headerNavigation: Observable<NavDirections> by lazy { HeaderNavigationLambda(this)() }
    private val discoveryNavigation: Observable<NavDirections> by lazy { DiscoveryNavigationLambda(this)() }
    private val listNavigation: Observable<NavDirections> by lazy { ListNavigationLambda(this)() }

    /**
     * Walks up the parents until a HomeFragment is found. If none is found, the cast of null
     * throws, so this fragment must be nested under a HomeFragment.
     */
    private fun findHomeFragment(): HomeFragment {
        var parentFragment: Fragment? = parentFragment
        while (parentFragment != null && parentFragment !is HomeFragment) {
            parentFragment = parentFragment.parentFragment
        }
        return parentFragment as HomeFragment
    }

    /**
     * Scrolls back by the current offset over 750 ms with a decelerating curve, ending at the top.
     */
    private fun expand() {
        val yTranslate: Int = -binding.recyclerView.computeVerticalScrollOffset()
        binding.recyclerView
            .smoothScrollBy(
                0, yTranslate, LinearOutSlowInInterpolator(), 750
            )
    }

    /**
     * Scrolls so that the offset becomes yOffset. For example, a yOffset of 400 and a current
     * offset of 100 scroll by 300 over 375 ms with an accelerating curve.
     */
    private fun collapse(yOffset: Int) {
        val yTranslate: Int = yOffset - binding.recyclerView.computeVerticalScrollOffset()
        binding.recyclerView
            .smoothScrollBy(
                0, yTranslate, FastOutLinearInInterpolator(), 375
            )
    }

    /**
     * Empty content removes the banner composable but leaves the container in place for later
     * content.
     */
    private fun removeChallengeBanner() {
        binding.challengeBannerContainer.setContent { }
    }
}
