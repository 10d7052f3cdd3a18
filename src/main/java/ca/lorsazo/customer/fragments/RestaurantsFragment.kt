/*
 * Runs the restaurants tab: it wires the restaurant list, the map, the header and several child
 * fragments to RestaurantsViewModel through Rx streams. View events (scrolls, clicks, insets, root
 * height, lifecycle) are pushed into view-model relays, and view-model outputs drive scrolling,
 * visibility, margins, padding and map placement. The cuisine and marketing view models are linked
 * to the main view model in onCreate, before any view exists. Navigation requests from five
 * sources are turned into directions and handled by one subscriber. onCreateView must set binding
 * before any other step, because the list setup and every view subscription read it and the child
 * fragments.
 */
package ca.lorsazo.customer.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.some
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.extras.extensions.firstCompletelyVisiblePosition
import ca.lorsazo.customer.extras.extensions.fastSmoothScrollToPosition
import ca.lorsazo.customer.extras.extensions.getViewAtPosition
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.layoutHeight
import ca.lorsazo.customer.extras.extensions.marginTop
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.extras.extensions.scrollToPositionWithOffset
import ca.lorsazo.customer.extras.extensions.windowInsets
import ca.lorsazo.customer.extras.views.LinearLayoutManagerWithAccurateOffset
import ca.lorsazo.customer.fragments.navigation.ActionBrowserPage
import ca.lorsazo.customer.fragments.navigation.ActionSearchTab
import ca.lorsazo.customer.fragments.navigation.ActionSortByDeliveryFee
import ca.lorsazo.customer.fragments.pickup.MapFragment
import ca.lorsazo.customer.fragments.pickup.RestaurantListDialogFragment
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.view.CuisineTilesNavigation
import ca.lorsazo.customer.view.CuisineTilesViewModel
import ca.lorsazo.customer.view.HeaderNavigation
import ca.lorsazo.customer.view.HomeTab
import ca.lorsazo.customer.view.MarketingTilesNavigation
import ca.lorsazo.customer.view.MarketingTilesViewModel
import ca.lorsazo.customer.view.RestaurantsListItem
import ca.lorsazo.customer.view.RestaurantsPickupNavigation
import ca.lorsazo.customer.view.RestaurantsViewModel
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination
import ca.lorsazo.customer.view.YourAccountParams
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentTabRestaurantsBinding
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Callable
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Combines the home-tab base with NavigableTabFragment: other code reads the scroll offset, back
 * handling and tab-selection requests from it, and scrolls it to fixed positions.
 */
class RestaurantsFragment : HomeTabFragment<FragmentTabRestaurantsBinding>(), NavigableTabFragment {

    //<references	SERVICES

    internal val vm: RestaurantsViewModel by viewModel()
    /**
     * Its items feed vm.cuisineListChanged, and its navigation requests join the merged navigation
     * stream.
     */
    private val cuisinesVM: CuisineTilesViewModel by viewModel()
    private val marketingVM: MarketingTilesViewModel by viewModel()

    /**
     * Created in initializeRecyclerView when null, replaced by recreateAdapter on every
     * vm.resetAdapter emission, and set to null in onDestroyView.
     */
    internal var adapter: RestaurantListAdapter? = null

    /**
     * Last top system-window inset seen, or 0 when insets are absent; restaurant-detail directions
     * carry it through setWindowInsetTop.
     */
    private var systemWindowInsetTop = 0

    //<references Fragments

    private val homeFragment: HomeFragment
        get() = findHomeFragment()

    /**
     * Each of these getters looks the child up by id on every access, so the cast throws if the
     * child is missing or of another type.
     */
    private val headerFragment: HeaderFragment
        get() = childFragmentManager.findFragmentById(R.id.headerFragment) as HeaderFragment

    internal val mapFragment: MapFragment
        get() = childFragmentManager.findFragmentById(R.id.mapFragment) as MapFragment

    private val grubhubFragment : GrubHubFragment
        get() = childFragmentManager.findFragmentById(R.id.grubhubFragment) as GrubHubFragment

    private val voteForMyAreFragment : VoteForMyAreaFragment
        get() = childFragmentManager.findFragmentById(R.id.voteForMyAreFragment) as VoteForMyAreaFragment

    private val filterButtonFragment: FilterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    /**
     * Receives a Search tab request when a marketing tile asks for a search term;
     * performTabSelection exposes it.
     */
    private val selectTabRelay = PublishRelay.create<HomeTab>()

    /**
     * scrollWithOffset emits pairs, and only the first value is passed on as the tab's scroll
     * offset.
     */
    override fun scrollOffset(): Observable<Int> = vm.scrollWithOffset.map { (offset, _) -> offset }

    //<References Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed in onCreate rather than onCreateView, so these links do not depend on a view
        // being present.
        disposables += cuisinesVM.items.subscribe(vm.cuisineListChanged)

        disposables += marketingVM.viewItems.subscribe(vm.marketingTilesChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // gives the binding component the view lifecycle.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_tab_restaurants,
            container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        // Must run after binding is assigned, because it reads binding.recyclerView and the swipe
        // refresh layout.
        initializeRecyclerView()

        // The header's address tooltip is allowed only while the Restaurants tab is the selected
        // home tab.
        disposables += homeFragment.getSelectedTab()
            .map { it == HomeTab.Restaurants }
            .subscribe(headerFragment.shouldShowAddressTooltip)

        // Each inset emission is an optional value; an absent one becomes 0. The value is stored
        // before it reaches the view model so later navigation can reuse it.
        disposables += binding.container.windowInsets()
            .map { it.map { insets -> insets.systemWindowInsetTop }.getOrElse { 0 } }
            .doOnNext { systemWindowInsetTop = it }
            .subscribe(vm.statusBarHeightChanged)

        // Returning true from the Callable lets every draw go ahead, while the root height is
        // emitted on each pre-draw pass.
        disposables += RxView.preDraws(binding.root, Callable { true })
            .map(AnyToUnit)
            .map { binding.root.height }
            .subscribe(vm.rootHeightChanged)

        disposables += RxView.clicks(binding.closeButton).map(AnyToUnit).subscribe(vm.closeButtonClicked)

        // Sends the list's absolute vertical scroll offset, not the per-event delta.
        disposables += RxRecyclerView.scrollEvents(binding.recyclerView)
            .map { binding.recyclerView.computeVerticalScrollOffset() }
            .subscribe(vm.scrollChanged)

        // Resume and pause are mapped to Unit, so the marketing view model receives only the
        // event.
        disposables += RxLifecycle.with(lifecycle).onResume().map { }.subscribe(marketingVM.viewBecameActive)
        disposables += RxLifecycle.with(lifecycle).onPause().map { }.subscribe(marketingVM.viewBecameInActive)

        bindLifeCycleState(vm.fragmentLifeCycleState)

        // Both the header and, in subscribeFab, the filter button react to the same
        // scroll-with-offset pairs.
        disposables += vm.scrollWithOffset.subscribe(headerFragment.scrollChanged)

        disposables += vm.pushHeaderOffset.subscribe(headerFragment.pushHeaderOffsetChanged)

        disposables += headerFragment.openDropDown.subscribe { homeFragment.showOrderParam() }

        disposables += grubhubFragment.shouldBeVisible.subscribe(vm.grubhubShouldBeVisible)

        // expandView scrolls back to offset zero; collapseView carries the target offset that
        // collapse scrolls to.
        disposables += vm.expandView.subscribe { expand() }
        disposables += vm.collapseView.subscribe(this::collapse)
        disposables += vm.scrollToPosition.subscribe { scrollToTop() }
        disposables += vm.scrollToPositionWithOffset.subscribe { scrollToPositionWithOffset() }

        disposables += vm.listItems.subscribe { adapter?.submitList(it) }
        // The map subscriptions dereference the map fragment's view with !!, so they throw if that
        // view does not exist yet.
        disposables += vm.mapHeight.subscribe { mapFragment.view!!.layoutHeight = it }
        disposables += vm.mapPadding.subscribe { }
        disposables += vm.mapVisibility.subscribe { mapFragment.view!!.isVisible = it }
        // The method reference binds to the map view that exists when this line runs.
        disposables += vm.mapTranslationY.subscribe(mapFragment.view!!::setTranslationY)

        disposables += vm.grubhubVisibility.subscribe { grubhubFragment.view!!.isVisible = it }
        disposables += vm.voteForMyAreaVisibility.subscribe { voteForMyAreFragment.view!!.isVisible = it }
        // One margin is applied to both banner views and to the refresh spinner, whose end
        // position sits 32dp lower; with margin 100px at density 2 the spinner runs from 100 to
        // 164.
        disposables += vm.contentMarginTop.subscribe { margin ->
            grubhubFragment.view!!.marginTop = margin
            voteForMyAreFragment.view!!.marginTop = margin
            binding.swipeRefreshLayout.setProgressViewOffset(true, margin, margin + 32.dp)
        }

        // The bottom view is shown or hidden with each emission.
        disposables += vm.navigationViewVisibility.subscribe { visible ->
            if (visible)
                homeFragment.showBottomView()
            else
                homeFragment.hideBottomView()
        }

        // The map counts as expanded exactly when the navigation view is hidden.
        disposables += vm.navigationViewVisibility.subscribe { mapFragment.mapExpanded.accept(!it) }

        disposables += homeFragment.getCartButton()
            .isComponentVisibleObservable().subscribe(vm.cartButtonVisibility)

        // Also forwarded to the filter button in subscribeFab, so the list padding and the button
        // padding follow the same value.
        disposables += vm.bottomPadding.subscribe {
            binding.recyclerView.updatePadding(bottom = it)
        }

        subscribeFab()

        subscribeNavigation()

        return binding.root
    }

    private fun subscribeFab() {
        // The transition name matches the name used for this view in the shared-element extras
        // built in subscribeNavigation.
        val filterButtonView = filterButtonFragment.view!!
        ViewCompat.setTransitionName(filterButtonView, "filter_button_fragment")

        disposables += vm.scrollWithOffset.subscribe(filterButtonFragment.scrollWithOffset)
        disposables += vm.bottomPadding.subscribe(filterButtonFragment.filterButtonPadding)
        disposables += filterButtonFragment.filterButtonClicked.subscribe(vm.filterButtonClicked)
        disposables += vm.filterButtonVisible.subscribe(filterButtonFragment.filterButtonVisibility)
    }

    private fun subscribeNavigation() {
        // Merges the navigation requests of the main view model, the cuisine and marketing view
        // models, the header and the map into directions objects. Three of these objects are
        // handled in place and the rest go to safeNavigate.
        disposables += Observable.merge(
            vm.navigateTo.map {
                // Restaurant details carry the stored top inset; the filter dialog does not.
                destination ->
                when (destination) {
                    is RestaurantsPickupNavigation.RestaurantDetails ->
                        HomeFragmentDirections.restaurantListToDetails(destination.restaurant)
                            .setWindowInsetTop(systemWindowInsetTop)

                    is RestaurantsPickupNavigation.FilterDialog ->
                        HomeFragmentDirections.restaurantListToSortDialog()
                }
            },
            Observable.merge(
                cuisinesVM.navigateTo.map {
                    destination ->
                    when (destination) {
                        is CuisineTilesNavigation.ViewAll -> {
                            // Both cuisine destinations navigate away from the restaurant list,
                            // one to all cuisines and one to a parameterised cuisine list.
                            HomeFragmentDirections.restaurantListToAllCuisines()
                        }

                        is CuisineTilesNavigation.RestaurantList -> {
                            HomeFragmentDirections.restaurantListToCuisine(destination.parameters)
                        }
                    }
                },
                marketingVM.navigateTo.map {
                    destination ->
                    when (destination) {
                        is MarketingTilesNavigation.OfferDetail ->
                            HomeFragmentDirections.restaurantListToMarketingTileOffer(destination.param)

                        is MarketingTilesNavigation.RestaurantDetails ->
                            HomeFragmentDirections.restaurantListToDetails(destination.restaurant)

                        is MarketingTilesNavigation.BrowserPage ->
                            ActionBrowserPage(destination.url)

                        is MarketingTilesNavigation.SearchTab ->
                            ActionSearchTab(destination.searchTerm)

                        // Opens the account screen with the invite-friends destination
                        // preselected, while the header's account entry passes no destination.
                        MarketingTilesNavigation.ReferScreen ->
                            HomeFragmentDirections.toYourAccount(
                                YourAccountParams(
                                    false,
                                    ProfileFragmentDestination.INVITE_FRIENDS.some()
                                )
                            )

                        is MarketingTilesNavigation.SortByDeliveryFee ->
                            ActionSortByDeliveryFee
                    }
                },
                headerFragment.navigateTo.map {
                    destination ->
                    when (destination) {
                        is HeaderNavigation.YourAccount ->
                            HomeFragmentDirections.restaurantListToYourAccount(
                                YourAccountParams(
                                    false
                                )
                            )

                        is HeaderNavigation.OnboardingPickupMap ->
                            HomeFragmentDirections.pickupTabToOnboardingPickupMap()
                    }
                }
            ),
            Observable.merge(
                mapFragment.restaurantClusterSelected.switchMap
                        { restaurants ->
                            val restaurantDialogFragment = RestaurantListDialogFragment()
                            // A new cluster selection replaces the stream of the previous dialog.
                            // The dialog is shown first, then given the cluster's restaurants, and
                            // its selection is mapped to details directions like a direct map
                            // pick.
                            restaurantDialogFragment.show(childFragmentManager, "")
                            restaurantDialogFragment.restaurantsAvailable.accept(restaurants)
                            restaurantDialogFragment.restaurantSelected
                        },
                mapFragment.restaurantSelected
            ).map { HomeFragmentDirections.restaurantListToDetails(it).setWindowInsetTop(systemWindowInsetTop) }
        ).subscribe { directions ->
            when (directions) {
                is ActionSearchTab ->
                    selectTabRelay.accept(HomeTab.Search(Some(directions.searchTerm)))

                is ActionBrowserPage ->
                    openBrowser(directions.url)

                is ActionSortByDeliveryFee ->
                    vm.sortByDeliveryFee.accept(Unit)

                else -> {
                    // Every direction other than search, browser and delivery-fee sort animates
                    // the bottom navigation, the filter button and the cart button as shared
                    // elements.
                    val extras: FragmentNavigator.Extras =
                        FragmentNavigator.Extras.Builder()
                            .addSharedElement(homeFragment.bottomNavigation, "bottom_navigation")
                            .addSharedElement(filterButtonFragment.view!!, "filter_button_fragment")
                            .addSharedElement(homeFragment.cartButtonContainer, "cart_button")
                            .build()

                    safeNavigate(directions, extras)
                }
            }
        }
    }

    /**
     * Back handling is decided entirely by the view model.
     */
    override fun onBackPressed(): Boolean = vm.onBackPressed()

    //<methods	Adapter

    internal fun recreateAdapter(items: List<RestaurantsListItem>) {
        // Saved states of the old adapter are cleared before it is replaced. The new adapter is
        // not attached here, so the resetAdapter handler swaps it in.
        adapter?.clearSavedStates()
        adapter = RestaurantListAdapter(vm, cuisinesVM, marketingVM, viewLifecycleOwner.lifecycle, disposables)
        adapter?.submitList(items)
    }

    //<methods	RecyclerView

    private fun initializeRecyclerView() {
        // Because onDestroyView clears the adapter, each new view gets a fresh adapter, and an
        // existing one is reused only when it was never cleared.
        if (adapter == null) {
            adapter = RestaurantListAdapter(vm, cuisinesVM, marketingVM, viewLifecycleOwner.lifecycle, disposables)
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primaryRed)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManagerWithAccurateOffset(recyclerView.context!!)
        // Without an item animator, submitted lists and adapter swaps are applied without change
        // animations.
        recyclerView.itemAnimator = null

        // In pickup mode, touches above the list handle go to the map
        val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Intercepts only when item 0 is fully visible and the touch is at least 4dp above
                // the handle. With the handle at 600px and 4dp = 8px, y 592 is intercepted and y
                // 593 is not. When getHandlerY returns 0, no touch at y ≥ 0 passes.
                return isExpanded() && e.y + 4.dp <= getHandlerY()
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // Intercepted events are passed to the map's view instead of being handled by the
                // list.
                mapFragment.view?.dispatchTouchEvent(e)
            }
        }

        val pickupSnapHelper = PickupSnapHelper()
        val deliverySnapHelper = DeliverySnapHelper()
        // The fling listener is cleared first because SnapHelper.attachToRecyclerView throws when
        // one is already set. Exactly one snap helper is attached, and the touch listener is added
        // only in pickup mode.
        disposables += vm.currentMode.subscribe {
            recyclerView.onFlingListener = null
            if (it == OrderType.PICKUP) {
                deliverySnapHelper.attachToRecyclerView(null)
                pickupSnapHelper.attachToRecyclerView(recyclerView)
                recyclerView.addOnItemTouchListener(touchListener)
            } else {
                deliverySnapHelper.attachToRecyclerView(recyclerView)
                pickupSnapHelper.attachToRecyclerView(null)
                recyclerView.removeOnItemTouchListener(touchListener)
            }
        }

        // Replaces the adapter, removing and recycling the existing views, and restores the given
        // offset by scrolling to zero and then forward. From offset 800 with target 300, it
        // scrolls by -800 and then by +300.
        disposables += vm.resetAdapter.subscribe { (items, offset) ->
            recreateAdapter(items)
            recyclerView.swapAdapter(adapter, true)
            recyclerView.scrollBy(0, -recyclerView.computeVerticalScrollOffset())
            recyclerView.scrollBy(0, offset)

            // The list fades out over 100ms. The view model hears finishedAdapterReset only after
            // the fade ends, and the list then fades back in over another 100ms.
            ViewCompat.animate(binding.recyclerView)
                .alpha(0f)
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    vm.finishedAdapterReset.accept(Unit)
                    // The binding may be gone when the animation ends, so the fade-in runs only if
                    // it is still present.
                    bindingOpt.ifPresent { bd ->
                        ViewCompat.animate(bd.recyclerView)
                            .alpha(1f)
                            .setDuration(100)
                            .setInterpolator(LinearInterpolator())
                            .start()
                    }
                }
                .start()
        }

        // The map padding depends on where the handle item sits, so it is recomputed on every
        // scroll event.
        disposables += RxRecyclerView.scrollEvents(recyclerView).subscribe { repositionMap() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears saved item states and drops the adapter, so a recreated view builds a new one.
        adapter?.clearSavedStates()
        adapter = null
    }

    internal fun isExpanded(): Boolean {
        // The list counts as expanded whenever the item at position 0 is completely visible.
        return binding.recyclerView.firstCompletelyVisiblePosition == 0
    }

    private fun expand() {
        // Scrolls back to offset zero: from offset 450 it smooth-scrolls by -450 over 750ms.
        val delta = -binding.recyclerView.computeVerticalScrollOffset()
        binding.recyclerView.smoothScrollBy(0, delta, LinearOutSlowInInterpolator(), 750)
    }

    private fun collapse(offset: Int) {
        // Moves to an absolute offset: with a target of 600 from 200 it scrolls by +400 over
        // 375ms, half the expand duration.
        val delta = offset - binding.recyclerView.computeVerticalScrollOffset()
        binding.recyclerView.smoothScrollBy(0, delta, FastOutLinearInInterpolator(), 375)
    }

    private fun findHomeFragment(): HomeFragment {
        var target = parentFragment
        // Walks up the parent chain until a HomeFragment is found; when none exists, the final
        // cast of null throws.
        while (target != null && target !is HomeFragment) {
            target = target.parentFragment
        }

        return target as HomeFragment
    }

    private fun repositionMap() {
        mapFragment.view?.let { mapView ->
            val cancelTop = binding.closeButton.run { y + height }
            // The header bottom, including its translation, is taken relative to the map's top.
            // The close button's bottom is used as it stands.
            val headerBottom = headerFragment.view!!.bottom + headerFragment.view!!.translationY - mapView.y
            // The map padding top is the larger of the header bottom and the close-button bottom.
            // The padding bottom is the space from the handle to the map's bottom edge: with the
            // map at y 0, a height of 1000 and the handle at 600, it is 400.
            mapFragment.mapPaddingUpdated.accept(
                Rect(
                    0,
                    max(headerBottom, cancelTop).toInt(),
                    0,
                    ((mapView.y + mapView.height).toInt()) - getHandlerY()
                )
            )
        }
    }

    /**
     * Smooth-scrolls to adapter position 1.
     */
    override fun scrollToTop(delay: Long) = binding.recyclerView.fastSmoothScrollToPosition(1)
    /**
     * Scrolls to adapter position 4 with the offset handled by the extension.
     */
    override fun scrollToPositionWithOffset() = binding.recyclerView.scrollToPositionWithOffset(4)

    override fun performTabSelection(): Observable<HomeTab> = selectTabRelay

    internal fun getHandlerY(): Int {
        // The handle is the view at adapter position 5; when no view is returned the result is 0,
        // which disables the pickup touch interception above.
        return binding.recyclerView.getViewAtPosition(5)?.y?.toInt() ?: 0
    }
}
