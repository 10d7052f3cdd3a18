/*
 * Drives the home screen's tab state and one-shot UI events as a reactive view model. The view
 * pushes clicks, scroll offsets, lifecycle events and splash completion into relays exposed as
 * Consumers, and reads tab, status-bar and command streams observed on the injected scheduler.
 * Nothing is wired until connect runs, which builds the subscriptions once into disposables. The
 * selected tab lives in one BehaviorRelay fed by tab clicks, back presses and search deep links,
 * and analytics, scroll-to-top and back handling all sample it. Splash completion gates the
 * OS-version dialogs and the handling of queued deep links, which end in navigation, a sort or
 * order-type change, or an error dialog.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.some
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.capitalizeWords
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Cuisine
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.model.RestaurantSearchType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.DelayedAction
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.SortOption
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.Screen
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class HomeViewModelImpl(
    val args: HomeViewArgs,
    val preferences: Preferences,
    val configuration: Configuration,
    val queuedActions: QueuedActions,
    val remoteConfigService: RemoteConfigService,
    val restaurantService: RestaurantService,
    val resources: Resources,
    val scheduler: Scheduler,
    val sortingService: RestaurantSortingService,
    val orderManager: OrderManager
) : HomeViewModel() {
    /**
     * Guards connect so a second call does not add a duplicate set of subscriptions to
     * disposables.
     */
    private var isConnected = false

    /**
     * Single source of truth for the current tab; as a BehaviorRelay it replays the latest tab to
     * late subscribers and to withLatestFrom samplers.
     */
    private val selectedTabRelay = BehaviorRelay.create<HomeTab>()
    /**
     * Starts false and is switched to true once the splash animation reports it has finished.
     */
    private val isStatusBarLightRelay = BehaviorRelay.createDefault(false)
    private val fragmentLifeCycleStateRelay = PublishRelay.create<Lifecycle.Event>()
    private val restaurantsTabClickedRelay = PublishRelay.create<Unit>()
    private val orderHistoryTabClickedRelay = PublishRelay.create<Unit>()
    private val searchTabClickedRelay = PublishRelay.create<Unit>()
    private val backButtonPressesRelay = PublishRelay.create<Unit>()
    private val searchRestaurantsChangedRelay = PublishRelay.create<Boolean>()
    private val splashAnimationFinishedRelay = PublishRelay.create<Unit>()
    private val restaurantsScrollOffsetChangedRelay = PublishRelay.create<Int>()
    private val orderHistoryScrollOffsetChangedRelay = PublishRelay.create<Int>()
    private val searchScrollOffsetChangedRelay = PublishRelay.create<Int>()
    private val selectedTabChangedRelay = PublishRelay.create<HomeTab>()

    /**
     * Output relays are PublishRelays, so an event accepted while nobody is subscribed is not
     * replayed later.
     */
    private val showSplashAnimationRelay = PublishRelay.create<SplashAnimation>()
    private val closeApplicationRelay = PublishRelay.create<Unit>()
    private val hideSearchBarRelay = PublishRelay.create<Unit>()
    private val scrollRestaurantsToTopRelay = PublishRelay.create<Unit>()
    private val scrollSearchToTopRelay = PublishRelay.create<Unit>()
    private val scrollOrderHistoryToTopRelay = PublishRelay.create<Unit>()
    private val showOsNotSupportedWarningDialogRelay = PublishRelay.create<Unit>()
    private val showOsNotSupportedErrorDialogRelay = PublishRelay.create<Unit>()
    private val showDeepLinkErrorDialogRelay = PublishRelay.create<String>()
    private val navigateToRelay = PublishRelay.create<HomeNavigation>()

    /**
     * Each output is observed on the injected scheduler, so the view receives events on that
     * scheduler regardless of which thread accepted them.
     */
    override val selectedTabObservable: Observable<HomeTab> = selectedTabRelay.observeOn(scheduler)
    override val isStatusBarLight: Observable<Boolean> = isStatusBarLightRelay.observeOn(scheduler)
    override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay
    override val restaurantsTabClicked: Consumer<Unit> = restaurantsTabClickedRelay
    override val orderHistoryTabClicked: Consumer<Unit> = orderHistoryTabClickedRelay
    override val searchTabClicked: Consumer<Unit> = searchTabClickedRelay
    override val backButtonPressed: Consumer<Unit> = backButtonPressesRelay
    override val searchRestaurantsChanged: Consumer<Boolean> = searchRestaurantsChangedRelay
    override val splashAnimationFinished: Consumer<Unit> = splashAnimationFinishedRelay
    override val restaurantsScrollOffsetChanged: Consumer<Int> = restaurantsScrollOffsetChangedRelay
    override val orderHistoryScrollOffsetChanged: Consumer<Int> = orderHistoryScrollOffsetChangedRelay
    override val searchScrollOffsetChanged: Consumer<Int> = searchScrollOffsetChangedRelay
    override val selectedTabChanged: Consumer<HomeTab> = selectedTabChangedRelay

    override val showSplashAnimation: Observable<SplashAnimation> = showSplashAnimationRelay.observeOn(scheduler)
    override val closeApplication: Observable<Unit> = closeApplicationRelay.observeOn(scheduler)
    override val hideSearchBar: Observable<Unit> = hideSearchBarRelay.observeOn(scheduler)
    override val scrollRestaurantsToTop: Observable<Unit> = scrollRestaurantsToTopRelay.observeOn(scheduler)
    override val scrollOrderHistoryToTop: Observable<Unit> = scrollOrderHistoryToTopRelay.observeOn(scheduler)
    override val scrollSearchToTop: Observable<Unit> = scrollSearchToTopRelay.observeOn(scheduler)
    override val showOsNotSupportedWarningDialog: Observable<Unit> = showOsNotSupportedWarningDialogRelay.observeOn(scheduler)
    override val showOsNotSupportedErrorDialog: Observable<Unit> = showOsNotSupportedErrorDialogRelay.observeOn(scheduler)
    override val showDeepLinkErrorDialog: Observable<String> = showDeepLinkErrorDialogRelay.observeOn(scheduler)
    override val navigateTo: Observable<HomeNavigation> = navigateToRelay.observeOn(scheduler)


    override fun connect() {
        if (!isConnected) {
            connectImpl()
            isConnected = true
        }
    }

    /**
     * Reads the relay's current value directly; before connect has seeded it with the initial tab
     * this yields None.
     */
    override val selectedTab: Option<HomeTab> get() = selectedTabRelay.value.toOption()

    private fun connectImpl() {
        // Chooses the splash from args. With showSplash false the result is None; with showSplash
        // true and a stored address on the Restaurants tab it is WithAddress; with showSplash true
        // but, for example, initialTab OrderHistory, the filter empties the option and the
        // fallback below picks Default.
        val splashMode = Option.just(args).flatMap<SplashAnimation> { (initialTab, showSplash) ->
            if (showSplash) {
                preferences.unsafeGetCurrentAddress()
                    .filter { initialTab is HomeTab.Restaurants }
                    .map { SplashAnimation.WithAddress(it) }
            } else {
                Option.just(SplashAnimation.None)
            }
        }

        // Emitted once per connect, so only subscribers already attached at this point receive it.
        showSplashAnimationRelay.accept(splashMode.getOrElse { SplashAnimation.Default })

        disposables += splashAnimationFinishedRelay.map { true }.subscribe(isStatusBarLightRelay)

        // The three scroll set-ups are wired before the tab-selection stream below, so when a
        // click arrives the sampled tab is still the one selected before that click.
        setupScrollableTab<HomeTab.Restaurants>(
            restaurantsTabClickedRelay,
            restaurantsScrollOffsetChangedRelay,
            scrollRestaurantsToTopRelay
        )

        setupScrollableTab<HomeTab.Search>(
            searchTabClickedRelay,
            searchScrollOffsetChangedRelay,
            scrollSearchToTopRelay
        )

        setupScrollableTab<HomeTab.OrderHistory>(
            orderHistoryTabClickedRelay,
            orderHistoryScrollOffsetChangedRelay,
            scrollOrderHistoryToTopRelay
        )

        // Tab clicks, search deep links and explicit tab changes all flow into selectedTabRelay; a
        // search-tab click carries no query, and startWith seeds the relay with the initial tab as
        // soon as this subscribes.
        disposables += Observable.merge(
            restaurantsTabClickedRelay.map { HomeTab.Restaurants },
            orderHistoryTabClickedRelay.map { HomeTab.OrderHistory },
            searchTabClickedRelay.map { HomeTab.Search(None) },
            selectedTabChangedRelay
        )
            .startWith(args.initialTab)
            .subscribe(selectedTabRelay)

        // Back closes the app on the restaurants tab, otherwise returns to it
        disposables += backButtonPressesRelay.withLatestFrom(selectedTabRelay)
            .subscribe { (_, tab: HomeTab) ->
                when {
                    // The non-Restaurants branch writes straight to selectedTabRelay, bypassing
                    // restaurantsTabClickedRelay, so it fires no tab-click analytics and no
                    // scroll-to-top, though the screen is still tracked through the tab stream.
                    tab is HomeTab.Restaurants -> closeApplicationRelay.accept(Unit)
                    else -> selectedTabRelay.accept(HomeTab.Restaurants)
                }
            }

        // The two filters test the same SDK condition with opposite remote-config results, so on
        // an SDK below MIN_SUPPORTED_OS exactly one of the warning or error dialogs fires per
        // splash completion, and neither fires otherwise.
        disposables += splashAnimationFinishedRelay
            .filter { configuration.platformSdk < MIN_SUPPORTED_OS && remoteConfigService.isKitKatSupported() }
            .subscribe(showOsNotSupportedWarningDialogRelay)

        disposables += splashAnimationFinishedRelay
            .filter { configuration.platformSdk < MIN_SUPPORTED_OS && !remoteConfigService.isKitKatSupported() }
            .subscribe(showOsNotSupportedErrorDialogRelay)

        setUpAnalytics()

        setUpDelayedActions()
    }

    private fun setUpAnalytics() {
        restaurantsTabClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantsTabClick)
        orderHistoryTabClickedRelay.trigger(GoogleTagManager.Engagement.OrdersTabClick)
        searchTabClickedRelay.trigger(GoogleTagManager.Engagement.SearchTabClick)

        // Every emission counts, including the initial tab from startWith and re-selecting the
        // same tab, so each produces a screen event.
        val tabChangeEvents = selectedTabRelay.map { tab -> tab.tabScreen }

        // Re-tracks the currently selected tab whenever the fragment resumes, so returning to the
        // screen logs it again without a tab change.
        val resumeEvents = fragmentLifeCycleStateRelay.filter { lifeCycleState ->
            lifeCycleState == Lifecycle.Event.ON_RESUME
        }.withLatestFrom(selectedTabRelay).map { (_, tab) ->
            tab.tabScreen
        }

        disposables += Observable.merge(
            tabChangeEvents,
            resumeEvents
        )
            .subscribe { event ->
                trackScreen(event)
            }
    }

    /**
     * A when expression must cover every case, so adding a HomeTab subtype forces a screen mapping
     * here.
     */
    private val HomeTab.tabScreen: Screen get() = when (this) {
        is HomeTab.OrderHistory -> Screen.ORDER_HISTORY
        is HomeTab.Search -> Screen.SEARCH
        is HomeTab.Restaurants -> Screen.RESTAURANT_LIST
    }

    /**
     * Search deep links are handled immediately, without waiting for the splash; the queue is
     * cleared and the tab switches through selectedTabChangedRelay, carrying the link's query if
     * it has one.
     */
    private fun setUpDelayedActions() {
        disposables += queuedActions.pendingDeepLinkActions
            .flatten()
            .ofType<DelayedAction.DeepLinkAction.Search>()
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .map { action -> HomeTab.Search(action.query.toOption()) }
            .subscribe(selectedTabChangedRelay)

        // On splash completion, samples the latest cuisines, pending action, restaurants and sort
        // option; withLatestFrom drops the splash event if any of these four has not emitted yet,
        // and the deep link is then not handled.
        disposables += splashAnimationFinishedRelay
            .withLatestFrom(
                restaurantService.getAllCuisines(),
                queuedActions.pendingDeepLinkActions,
                restaurantService.getRestaurants(),
                sortingService.getSortOption()
            ) { _, cuisines, action, restaurants, sort -> Tuple4(cuisines, action, restaurants, sort)
            }
            .map { (cuisines, action, restaurants, sort) ->
                when (val a = action.filterNot { it is DelayedAction.DeepLinkAction.Search }) {
                    // Search actions are filtered out here because the stream above already
                    // handles them.
                    None -> Option.empty<HomeNavigation>()
                    is Some -> when (val deepLinkAction = a.t) {

                        // These cases produce no navigation and leave the queue untouched, since
                        // only a Some result reaches the clear call after flatten.
                        DelayedAction.DeepLinkAction.ShortcutNavigation.YourAccount -> Option.empty<HomeNavigation>()
                        DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory -> Option.empty<HomeNavigation>()
                        is DelayedAction.DeepLinkAction.ReferFriend -> Option.empty<HomeNavigation>()
                        DelayedAction.DeepLinkAction.None -> Option.empty<HomeNavigation>()
                        is DelayedAction.DeepLinkAction.Search -> Option.empty<HomeNavigation>()

                        // Handlers that return empty clear the queue themselves, because the clear
                        // after flatten runs only for actions that produce a navigation.
                        DelayedAction.DeepLinkAction.View.ReferFriendScreen -> HomeNavigation.ReferScreen.some()

                        DelayedAction.DeepLinkAction.View.Cuisines -> handleCuisinesDeepLink(cuisines)

                        DelayedAction.DeepLinkAction.FreeDeliveryAction -> handleFeeDeliveryDeepLink()

                        DelayedAction.DeepLinkAction.PickupAction -> handlePickUpDeepLink()

                        is DelayedAction.DeepLinkAction.CuisineDetail ->
                            handleCuisineDetailDeepLink(deepLinkAction, restaurants, sort)
                    }
                }
            }
            .flatten()
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .subscribe(navigateToRelay)
    }

    /**
     * An empty cuisine list clears the pending link and shows an error dialog instead of opening
     * an empty cuisines screen.
     */
    private fun handleCuisinesDeepLink(cuisines: List<Cuisine>): Option<HomeNavigation> =
        if (cuisines.isEmpty()) {
            queuedActions.clearDeepLinkActions()
            showDeepLinkErrorDialogRelay.accept(resources.getString(R.string.message_empty_restaurant_list))
            Option.empty()
        } else {
            HomeNavigation.ViewAllCuisines.some()
        }

    /**
     * Never navigates; the free-delivery sort is applied only when the selected order type is
     * delivery, otherwise the link is consumed with no visible effect.
     */
    private fun handleFeeDeliveryDeepLink(): Option<HomeNavigation> {
        queuedActions.clearDeepLinkActions()
        if (orderManager.selectedOrderType == OrderType.DELIVERY) {
            sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY)
        }
        return Option.empty()
    }

    /**
     * Switches the order type to pickup and consumes the link without navigating.
     */
    private fun handlePickUpDeepLink(): Option<HomeNavigation> {
        queuedActions.clearDeepLinkActions()
        orderManager.selectedOrderType = OrderType.PICKUP
        return Option.empty()
    }

    private fun handleCuisineDetailDeepLink(
        action: DelayedAction.DeepLinkAction.CuisineDetail,
        restaurants: List<RestaurantSummary>,
        sortOption: SortOption
    ): Option<HomeNavigation> {
        // The cuisine name is capitalized word by word to build a cuisine-type search over the
        // sampled restaurants and sort option.
        val cuisineSearch = RestaurantSearch(action.cuisineName.capitalizeWords(), RestaurantSearchType.CUISINE)
        // If the cached result for this search is empty, the link is consumed silently, with no
        // dialog, unlike the cuisines case.
        return if (restaurantService.getCachedOperation(restaurants, cuisineSearch.toOption(), sortOption).isEmpty()) {
            queuedActions.clearDeepLinkActions()
            Option.empty()
        } else {
            HomeNavigation.CuisineDetail(CuisineParams(cuisineSearch)).some()
        }
    }

    // Scrolls the tab back to the top when it is clicked again while already selected and scrolled
    inline fun <reified T : HomeTab> setupScrollableTab(
        click: Observable<Unit>,
        scrollOffset: Observable<Int>,
        scrollTo: Consumer<Unit>
    ) {
        // A click passes only if both the offset and the tab have emitted at least once, the
        // sampled tab is of type T, and the offset is above zero; for example, a click with offset
        // 0 or while another tab is selected is dropped.
        disposables += click
            .withLatestFrom(scrollOffset, selectedTabObservable)
            .filter { (_, offset, tab) -> tab is T && offset > 0 }
            .map { Unit }
            .subscribe(scrollTo)
    }

    companion object {
        /**
         * SDK level compared with configuration.platformSdk; anything below it triggers one of the
         * OS-support dialogs after the splash.
         */
        const val MIN_SUPPORTED_OS = 21
    }
}
