/*
 * Runs the restaurants tab of the home screen: a RecyclerView list driven by RestaurantsViewModel,
 * with child header, filter button, pickup map and challenge banner fragments placed around it.
 * View events such as scroll offsets, window insets, root height, clicks and lifecycle changes are
 * pushed into the view model's relays, and the view model's streams push back scrolling, expand
 * and collapse, adapter resets, bottom navigation visibility and header offsets. Navigation
 * requests from the list, tiles, header, discovery carousel and map are merged into one stream and
 * sent to a tab switch, a browser page, a re-sort or a nav-graph destination. The binding must be
 * assigned in onViewCreated before any other setup there, because every later step reads it.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.core_android.extensions.doOnAttachThenPost
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.fastSmoothScrollToPosition
import ca.lorsazo.customer.extras.extensions.getFirstCompletelyVisiblePosition
import ca.lorsazo.customer.extras.extensions.getViewAtPosition
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.extensions.scrollToPositionWithOffset
import ca.lorsazo.customer.extras.views.LinearLayoutManagerWithAccurateOffset
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaFragment
import ca.lorsazo.customer.features.challenges.ui.banner.ChallengeBannerFragment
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
import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogFragment
import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.categories.ICategoriesViewModel
import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.navigation.ActionBrowserPage
import ca.lorsazo.customer.navigation.ActionSearchTab
import ca.lorsazo.customer.navigation.ActionSortByDeliveryFee
import ca.lorsazo.customer.reactive.windowInsets
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.R as UikitR
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.preDraws
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentTabRestaurantsBinding
import florent37.github.com.rxlifecycle.RxLifecycleObserver
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lives as a tab inside HomeFragment and talks to it both ways: it reads the selected tab and cart
 * button state from HomeFragment, and exposes tab selection, scroll state and scroll offset
 * through NavigableTabFragment.
 */
class RestaurantsFragment : HomeTabFragment<FragmentTabRestaurantsBinding>(R.layout.fragment_tab_restaurants),
    RestaurantListEvents, NavigableTabFragment {

    private val vm: RestaurantsViewModel by viewModel()
    private val cuisinesVM: CuisineTilesViewModel by viewModel()
    private val marketingVM: MarketingTilesViewModel by viewModel()
    private val discoveryCarouselVM: DiscoveryCarouselViewModel by viewModel()
    /**
     * The sharedViewModel delegates give this fragment the same favourites, map and dialog view
     * models as the activity's other fragments, so map state and cluster dialog state outlive this
     * fragment's view.
     */
    private val favouritesVM: IFavouritesViewModel by sharedViewModel()
    private val categoriesViewModel: ICategoriesViewModel by viewModel()
    private val mapVM: PickupMapViewModel by sharedViewModel()
    private val dialogVM: RestaurantListDialogViewModel by sharedViewModel()
    private val restaurantSortingService: RestaurantSortingService by inject()
    /**
     * Held on the fragment rather than the view, so it survives view recreation; it is created
     * once in initializeRecyclerView and replaced only by recreateAdapter.
     */
    private var adapter: RestaurantListAdapter? = null

    /**
     * Emits the tab this fragment asks HomeFragment to switch to; it is fed only by
     * ActionSearchTab navigation.
     */
    private val selectTabRelay: PublishRelay<HomeTab> = PublishRelay.create()

    private val analytics: Analytics by inject()
    /**
     * Combined with the view model's showChallengeBanner, so the banner cannot appear until this
     * relay has emitted at least once and its latest value is true.
     */
    val isSplashFinished = PublishRelay.create<Boolean>()

    /**
     * Starts at false and is fed afterwards by the view model's tempHideChallengeBanner stream; as
     * a BehaviorRelay it replays the latest value to late subscribers.
     */
    val hideChallengeBanner: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(
        false
    )
    /**
     * Each Unit accepted here removes the banner child fragment, subject to the same saved-state
     * check as removeChallengeBanner.
     */
    val removeChallengeBanner = PublishRelay.create<Unit>()
    private val scrollState by lazy { vm.scrollState }
    /**
     * These lazy streams are built on first access and then kept for the fragment's whole life, so
     * each later view reuses the same Observable instances.
     */
    private val listNavigation by lazy { listNavigationObservable() }
    private val marketingTilesNavigation by lazy { marketingTilesNavigationObservable() }
    private val cuisineTilesNavigation by lazy { cuisineTilesNavigationObservable() }
    private val headerNavigation by lazy { headerNavigationObservable() }
    private val discoveryNavigation by lazy { discoveryNavigationObservable() }

    /**
     * Looked up each time it is read; the non-null cast throws if no child fragment with that id
     * exists, so callers need the filter button already attached.
     */
    private val filterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    /**
     * Walks up the parent chain until it reaches a HomeFragment; the final cast throws if none is
     * found, so this fragment must be nested somewhere under HomeFragment.
     */
    private val homeFragment: HomeFragment
        get() {
            var current = parentFragment
            while (current != null && current !is HomeFragment) {
                current = current.parentFragment
            }
            return current as HomeFragment
        }

    override fun onBackPressed() = vm.onBackPressed()

    /**
     * Takes an absolute target offset and turns it into a relative scroll: with the list at offset
     * 200 and toPosition 500, it scrolls down by 300 over 375 ms.
     */
    fun collapse(toPosition: Int) {
        val toVerticalScrollOffset = toPosition - binding.recyclerView.computeVerticalScrollOffset()

        binding.recyclerView
            .smoothScrollBy(
                0,
                toVerticalScrollOffset,
                FastOutLinearInInterpolator(),
                375
            )
    }

    /**
     * Scrolls back by the whole current offset, so the list returns to offset 0 over 750 ms; this
     * is slower than collapse.
     */
    private fun expand() {
        val currentOffset = binding.recyclerView.computeVerticalScrollOffset()
        binding.recyclerView
            .smoothScrollBy(
                0,
                -currentOffset,
                LinearOutSlowInInterpolator(),
                750
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than onViewCreated, so marketing tiles keep reaching the
        // view model while no view exists.
        disposables += marketingVM.viewItems.subscribe(vm.marketingTilesChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the user update made in onViewCreated, so marketing subscriptions are cleared
        // each time the view goes away.
        marketingVM.clearBrazeSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds the inflated view with a binding component tied to the view lifecycle; the !!
        // assumes the layout is a data binding layout.
        binding = DataBindingUtil.bind<FragmentTabRestaurantsBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        initializeRecyclerView()
        setupChallengeBanner()
        setupListEvents()
        setupFavourites()
        marketingVM.updateBrazeUser()
        // Only a non-empty list counts as a carousel view for tracking, but every list, empty ones
        // included, is forwarded to the view model.
        categoriesViewModel.items.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                categoriesViewModel.trackCategoryCarouselViewed()
            }
            vm.categoriesListChanged.accept(it)
        }

        // Each click event is consumed once through contentIfNotHandled, so a redelivered event
        // after re-observation does not navigate a second time.
        categoriesViewModel.categoryClick.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { handleCategoryCarouselNavigation(categoryItem = it) }
        }

        disposables += cuisinesVM.items.subscribe(vm.cuisineListChanged)
        disposables += homeFragment.selectedTab.subscribe(headerFragment.selectedTab)
        // Only the top system inset is used; it reaches the view model as the status bar height.
        disposables += binding.container.windowInsets()
            .map { it.systemWindowInsetTop }
            .subscribe(vm.statusBarHeightChanged)
        // Returning true lets every draw go ahead; the stream only samples the root height before
        // each frame.
        disposables += binding.root.preDraws { true }
            .map { _ -> binding.root.height }
            .subscribe(vm.rootHeightChanged)
        disposables += binding.closeButton.clicks().subscribe(vm.closeButtonClicked)

        // Two separate subjects each get their own lifecycle observer: ON_RESUME marks the
        // marketing view as active and ON_PAUSE marks it as inactive.
        val activeEvents = PublishSubject.create<Lifecycle.Event>().toSerialized()
        viewLifecycleOwner.lifecycle.addObserver(RxLifecycleObserver(activeEvents))
        disposables += activeEvents
            .filter { it == Lifecycle.Event.ON_RESUME }
            .map { Unit }
            .subscribe(marketingVM.viewBecameActive)
        val inactiveEvents = PublishSubject.create<Lifecycle.Event>().toSerialized()
        viewLifecycleOwner.lifecycle.addObserver(RxLifecycleObserver(inactiveEvents))
        disposables += inactiveEvents
            .filter { it == Lifecycle.Event.ON_PAUSE }
            .map { Unit }
            .subscribe(marketingVM.viewBecameInActive)

        bindLifeCycleState(vm.fragmentLifeCycleState)

        disposables += vm.scrollWithOffset.subscribe(headerFragment.scrollChanged)

        disposables += vm.pushHeaderOffset.subscribe(headerFragment.pushHeaderOffsetChanged)

        // Opening the header drop-down shows HomeFragment's order parameter picker.
        disposables += headerFragment
            .openDropDown
            .subscribe { homeFragment.showOrderParam() }
        disposables += vm.expandView.subscribe { expand() }
        disposables += vm
            .collapseView
            .subscribe { offset: Int -> collapse(offset) }
        // The emitted value is ignored; each emission scrolls to position 1 after a 600 ms delay.
        disposables += vm.scrollToPosition.subscribe { scrollToTop(600) }
        disposables += vm.scrollToPositionWithOffset.subscribe { scrollToPositionWithOffset() }
        // Every emission is submitted to whichever adapter is current at that moment, which may be
        // one that recreateAdapter installed.
        disposables += vm.listItems.subscribe { adapter?.submitList(it) }

        // distinctUntilChanged keeps repeated equal lists from signalling HomeFragment again; only
        // a changed list calls setRestaurantListReady.
        disposables += vm.listItems
            .distinctUntilChanged()
            .subscribe { homeFragment.setRestaurantListReady() }

        disposables += vm.tempHideChallengeBanner
            .subscribe(hideChallengeBanner)
        disposables += vm.navigationViewVisibility.subscribe {
            // set visibility of bottom nav views
            if (it) {
                homeFragment.showBottomView()
            } else {
                homeFragment.hideBottomView()
            }
        }

        // The map counts as expanded exactly when the bottom navigation is hidden, so it always
        // receives the inverse of the visibility flag.
        disposables += vm.navigationViewVisibility.subscribe {
            mapVM.mapExpanded.accept(!it)
        }

        // While the cart button is visible the banner container is GONE, and the view model is
        // told the cart state so it can adjust layout values.
        disposables += homeFragment.cartButton.isComponentVisibleObservable.subscribe {
            binding.challengeBannerContainer.visibility = if (it) View.GONE else View.VISIBLE
            vm.cartButtonVisibility.accept(it)
        }

        disposables += vm.bottomPadding.subscribe {
            binding.recyclerView.updatePadding(bottom = it)
        }

        subscribeNavigation()
        // The first map padding is computed only after the view is attached and posted, when
        // header and close button positions have been laid out; after that, scrolling triggers it.
        view.doOnAttachThenPost {
            repositionMap()
        }
    }

    private fun setupFavourites() {
        // Collects favourites error messages for as long as the view lifecycle is at least
        // CREATED, and shows each non-null message as a toast.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED,
            ) {
                favouritesVM.errorMessages.collect {
                    if (it != null) {
                        showToastNow(it)
                    }
                }
            }
        }
    }

    private fun setupListEvents() {
        // Every scroll event is turned into the absolute vertical offset, not the scroll delta,
        // before it reaches the view model.
        disposables += binding.recyclerView.scrollEvents()
            .map { binding.recyclerView.computeVerticalScrollOffset() }
            .subscribe(vm.scrollChanged)
    }

    /**
     * Public and not called from onViewCreated, so the caller must invoke it once the filter
     * button child has a view; the transition name set here matches the shared element name used
     * in subscribeNavigation.
     */
    fun subscribeFab() {
        ViewCompat.setTransitionName(filterButtonFragment.requireView(), "filter_button_fragment")
        disposables += vm
            .scrollWithOffset
            .subscribe(filterButtonFragment.scrollWithOffset)
        disposables += vm
            .bottomPadding
            .subscribe(filterButtonFragment.filterButtonPadding)
        disposables += filterButtonFragment
            .filterButtonClicked
            .subscribe(vm.filterButtonClicked)

        disposables += vm
            .filterButtonVisible
            .subscribe(filterButtonFragment.filterButtonVisibility)
    }

    private fun setupChallengeBanner() {
        disposables += removeChallengeBanner
            .subscribe { removeChallengeBanner() }

        // The banner is wanted only while both inputs are true; distinctUntilChanged keeps a
        // fragment transaction from running again while the combined value stays the same.
        disposables += Observable.combineLatest(
            vm.showChallengeBanner,
            isSplashFinished
        ) { show, hasSplashFinished -> show && hasSplashFinished }
            .distinctUntilChanged()
            .subscribe { show ->
                if (show) {
                    val fragmentManager = childFragmentManager
                    // Committing after state is saved throws IllegalStateException, so the show
                    // request is dropped in that state and is not retried.
                    if (!fragmentManager.isStateSaved) {
                        fragmentManager.commit {
                            // Reuses a banner already found by its tag, and only otherwise creates
                            // one through the fragment factory, so a banner is not built again for
                            // every show.
                            val challengeBannerFragment =
                                childFragmentManager.findFragmentByTag(ChallengeBannerFragment.TAG) as? ChallengeBannerFragment
                                    ?: run {
                                        childFragmentManager
                                            .fragmentFactory
                                            .instantiate(
                                                requireContext().classLoader,
                                                ChallengeBannerFragment::class.java.name
                                            ) as ChallengeBannerFragment
                                    }
                            replace(
                                R.id.challengeBannerContainer,
                                challengeBannerFragment,
                                "ChallengeBannerFragment",
                            )
                        }
                    }
                } else {
                    removeChallengeBanner()
                }
            }
    }

    /**
     * Does nothing when state is saved or no banner with that tag is attached.
     */
    private fun removeChallengeBanner() {
        if (!childFragmentManager.isStateSaved) {
            childFragmentManager.findFragmentByTag("ChallengeBannerFragment")
                ?.let {
                    childFragmentManager.commit {
                        remove(it)
                    }
                }
        }
    }

    private fun initializeRecyclerView() {
        // Reusing the existing adapter across view recreation keeps its item states; only the
        // RecyclerView wiring below is redone for each view.
        if (adapter == null) {
            adapter = RestaurantListAdapter(
                vm,
                favouritesVM,
                cuisinesVM,
                marketingVM,
                discoveryCarouselVM,
                categoriesViewModel,
                disposables,
                analytics
            )
        }

        binding.swipeRefreshLayout.setColorSchemeColors(
            requireActivity().getColorFromAttr(UikitR.attr.interactive_brand)
        )

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManagerWithAccurateOffset(requireContext())
        // With no item animator, list updates and adapter swaps are drawn at once, without change
        // animations.
        recyclerView.itemAnimator = null

        // Claims any gesture that starts above the handler y, so items in that region get no
        // touches; when position 5 is not laid out, getHandlerY returns 0 and nothing is
        // intercepted.
        val touchListener =
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return e.y < getHandlerY()
                }
            }

        val snapHelperPickup = PickupSnapHelper()
        val snapHelperDelivery = DeliverySnapHelper()

        // On each mode change both snap helpers are detached and the touch listener removed before
        // one is attached again, so a helper is never attached twice and the listener is never
        // added twice.
        disposables += vm.currentMode
            .subscribe { order ->
                snapHelperPickup.attachToRecyclerView(null)
                snapHelperDelivery.attachToRecyclerView(null)
                recyclerView.removeOnItemTouchListener(touchListener)
                if (order == OrderType.PICKUP) {
                    snapHelperPickup.attachToRecyclerView(recyclerView)
                    recyclerView.addOnItemTouchListener(touchListener)
                } else {
                    snapHelperDelivery.attachToRecyclerView(recyclerView)
                }
            }

        // Builds a new adapter with the given items, swaps it in so old views are recycled,
        // scrolls to the top and then down by the saved offset, and fades the list out and back in
        // over 100 ms each way.
        disposables += vm.resetAdapter.subscribe { (list, offset) ->
            recreateAdapter(list)
            recyclerView.swapAdapter(adapter, true)
            recyclerView.scrollBy(0, -recyclerView.computeVerticalScrollOffset())
            recyclerView.scrollBy(0, offset)
            ViewCompat.animate(binding.recyclerView)
                .alpha(0f)
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    // The view model hears that the reset is done before the fade-in; the fade-in
                    // is skipped if the binding is gone by then.
                    vm.finishedAdapterReset.accept(Unit)
                    bindingOpt.fold({}, { binding ->
                        ViewCompat.animate(binding.recyclerView)
                            .alpha(1f)
                            .setDuration(100)
                            .setInterpolator(LinearInterpolator())
                            .start()
                    })
                }
                .start()
        }

        // Each scroll moves the handler position, so the map padding is recomputed on every scroll
        // event.
        disposables += recyclerView.scrollEvents().subscribe {
            repositionMap()
        }
    }

    private fun recreateAdapter(items: List<RestaurantsListItem>) {
        // Saved item states of the old adapter are cleared first, so the new adapter does not
        // restore them; both adapters share the fragment's disposables.
        adapter?.clearSavedStates()
        val newAdapter = RestaurantListAdapter(
            vm,
            favouritesVM,
            cuisinesVM,
            marketingVM,
            discoveryCarouselVM,
            categoriesViewModel,
            disposables,
            analytics,
        )
        adapter = newAdapter
        newAdapter.submitList(items)
    }

    override fun scrollToPositionWithOffset() {
        binding.recyclerView.scrollToPositionWithOffset(4)
    }

    override fun scrollToTop(delay: Long) {
        // Target is position 1, not 0.
        binding.recyclerView.fastSmoothScrollToPosition(1, delay)
    }

    /**
     * Returns the on-screen y of the list item at position 5, which marks the top of the map's
     * visible area in pickup mode; it is 0 when that item is not laid out.
     */
    fun getHandlerY(): Int {
        return binding.recyclerView.getViewAtPosition(5)?.y?.toInt() ?: 0
    }

    /**
     * Top padding is the larger of the close button's bottom and the header's translated bottom
     * measured from the map top. For example, a close button at 40 with height 48 gives 88, and a
     * header bottom of 200 translated by -50 over a map at 0 gives 150, so the top padding is 150.
     * Bottom padding is the map bottom minus the handler y: for a map 1000 tall at 0 and a handler
     * at 600 it is 400. Nothing happens when the map fragment or its view is absent.
     */
    private fun repositionMap() {
        val mapView = pickupMapFragment?.view
        mapView?.let { mapview ->
            val mapPadding = (binding.closeButton.y + binding.closeButton.height).coerceAtLeast((headerFragment.requireView().bottom.toFloat() + headerFragment.requireView().translationY) - mapview.y)
            mapVM.mapPaddingUpdated.accept(
                Rect(
                    0,
                    mapPadding.toInt(),
                    0,
                    (mapview.y + mapview.height).toInt() - getHandlerY()
                )
            )
        }
    }

    override fun performTabSelection(): Observable<HomeTab> {
        return selectTabRelay
    }

    override fun getScrollState(): Observable<ScrollState> {
        return scrollState
    }

    /**
     * Exposes only the a component of each scrollWithOffset emission.
     */
    override fun scrollOffset(): Observable<Int> {
        return vm.scrollWithOffset.map { it.a }
    }

    fun splashFadeOutStarted() {
        vm.splashFadeOutStarted.accept(Unit)
    }

    /**
     * For a catalog category, all closed and open restaurants are filtered and sorted with no
     * filter and the default delivery sort, and the first result opens directly; an empty result
     * falls back to the category list.
     */
    private fun handleCategoryCarouselNavigation(categoryItem: CategoriesViewItem) {
        if (categoryItem.navigateToCatalog) {
            restaurantSortingService.filterAndSort(
                ArrayList<RestaurantSummary>().apply {
                    addAll(categoryItem.closedRestaurants + categoryItem.openRestaurants)
                },
                None,
                SortOption.DEFAULT_DELIVERY
            ).firstOrNull()?.let { restaurantSummary ->
                val navDirections = HomeFragmentDirections.toStep3Trampoline(Step3Params(restaurantSummary))
                // Bottom navigation and cart button are shared elements here, but the filter
                // button is not.
                val extras = FragmentNavigator.Extras.Builder()
                    .addSharedElement(homeFragment.bottomNavigation, "bottom_navigation")
                    .addSharedElement(homeFragment.cartButtonContainer, "cart_button")
                    .build()
                safeNavigate(navDirections, extras)
            } ?: navigateToCategoryList(categoryItem)
        } else {
            navigateToCategoryList(categoryItem)
        }
    }

    private fun navigateToCategoryList(categories: CategoriesViewItem) {
        // Only open restaurants' ids go into the query, so closed ones are left out of the list
        // this category opens.
        val query =
            RestaurantSearchQuery(
                categories.text,
                categories.id,
                categories.openRestaurants.map { it.id }
            )
        val navDirections =
            HomeFragmentDirections.restaurantListToSortableRestaurantList(
                SortableRestaurantListParams(
                    RestaurantSearch(
                        query,
                        RestaurantSearchType.CATEGORY
                    )
                )
            )
        safeNavigate(navDirections)
    }

    /**
     * Non-null cast, unlike the nullable map lookup, so code reading it requires the header child
     * to exist.
     */
    private val headerFragment
        get() = childFragmentManager.findFragmentById(R.id.headerFragment) as HeaderFragment

    private val pickupMapFragment
        get() = childFragmentManager.findFragmentById(R.id.mapFragment) as PickupMapFragment?

    private val voteForMyAreaFragment
        get() = childFragmentManager.findFragmentById(R.id.voteForMyAreaFragment) as VoteForMyAreaFragment?

    private fun subscribeNavigation() {
        // One dialog fragment and one captured list are reused for every cluster selection;
        // restaurants holds the latest cluster so its state can be remembered when a restaurant
        // from it is chosen.
        val dialogFragment = RestaurantListDialogFragment()
        var restaurants: List<RestaurantSummary> = listOf()

        // Each cluster selection passes through the map view model with the shared dialog, and
        // each restaurant it emits becomes a restaurant details direction after the cluster list
        // is remembered.
        val mapClusterNavigation = mapVM.restaurantClusterSelected.flatMap { list ->
            restaurants = list
            mapVM.mapClusterNavigation(dialogFragment)
        }.map { restaurant ->
            mapVM.rememberClusterRestaurantListState(restaurants)
            HomeFragmentDirections.toStep3Trampoline(
                Step3Params(restaurant)
            )
        }

        // All navigation sources are merged into one subscription and handled by type:
        // ActionSearchTab switches to the search tab with its term, ActionBrowserPage opens a URL,
        // ActionSortByDeliveryFee re-sorts the list, and any other action is navigated with three
        // shared elements.
        disposables += Observable.mergeArray(
            listNavigation,
            cuisineTilesNavigation,
            marketingTilesNavigation,
            headerNavigation,
            discoveryNavigation,
            mapClusterNavigation,
            mapVM.restaurantSelected.map { restaurant ->
                HomeFragmentDirections.toStep3Trampoline(Step3Params(restaurant))
            }
        ).subscribe { action ->
            if (action is ActionSearchTab) {
                selectTabRelay.accept(
                    HomeTab.Search(SearchParameters(action.searchTerm))
                )
            } else if (action is ActionBrowserPage) {
                openBrowser(action.url)
            } else if (action is ActionSortByDeliveryFee) {
                vm.sortByDeliveryFee.accept(Unit)
            } else {
                // Reading filterButtonFragment here throws if the filter button child is missing
                // when a plain navigation action arrives.
                val extras = FragmentNavigator.Extras.Builder()
                    .addSharedElement(
                        homeFragment.bottomNavigation,
                        "bottom_navigation"
                    )
                    .addSharedElement(
                        filterButtonFragment.requireView(),
                        "filter_button_fragment"
                    )
                    .addSharedElement(
                        homeFragment.cartButtonContainer,
                        "cart_button"
                    )
                    .build()
                safeNavigate(action, extras)
            }
        }
    }

    /**
     * True only while the item at position 0 is completely visible.
     */
    val isExpanded
        get() = binding.recyclerView.getFirstCompletelyVisiblePosition() == 0
}
