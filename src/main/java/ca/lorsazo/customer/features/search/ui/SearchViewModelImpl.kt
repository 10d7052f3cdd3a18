/*
 * Runs the search screen: view events arrive through Consumer properties backed by Rx relays and
 * become transitions of a SearchViewStateMachine. Each screen output is an Observable derived from
 * the machine's updates or from a relay, and each is moved onto the injected scheduler. Typing is
 * debounced before restaurant and cuisine searches run, and their Either results pick the next
 * state. Suggested and recent searches fill the idle state. External search parameters are routed
 * into the query, a full restaurant list or a one-time item-search navigation.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Either
import arrow.data.NonEmptyList
import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.identification.ComponentName
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.EmojiQueryFormatter
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.search.data.config.ISearchRemoteConfigProvider
import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter
import ca.lorsazo.customer.features.search.data.service.RestaurantSearchService
import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.features.search.model.SearchType
import ca.lorsazo.customer.features.search.model.emptySearch
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.analytics.payloads.getWorstDeliveryFee
import ca.lorsazo.customer.services.analytics.snowplow.centsToDollarValue
import ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect.PartnerSelectEvent
import ca.lorsazo.customer.services.analytics.snowplow.getPartnerStatus
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.privomex.analytics.model.cust.discovery.ContextDiscoveryComponentV1_0_0
import com.privomex.analytics.model.cust.discovery.ContextFinderV1_0_0
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * The scheduler is used both for observeOn on every output and for the debounce and delay timers,
 * so a test scheduler controls all timing here.
 */
internal class SearchViewModelImpl(
    private val sortingService: RestaurantSortingService,
    internal val restaurantSearchService: RestaurantSearchService,
    internal val formatter: RestaurantSearchFormatter,
    private val resources: Resources,
    private val orderManager: OrderManager,
    private val emojiQueryFormatter: EmojiQueryFormatter,
    private val remoteConfigProvider: ISearchRemoteConfigProvider,
    private val scheduler: Scheduler
) : SearchViewModel() {

    /**
     * Lazy resources are read on first use, not at construction. This message is used as a format
     * string, with the query passed to format().
     */
    private val emptySearchResultMessage by lazy {
        resources.getString(R.string.message_empty_search_result)
    }

    /**
     * Shown both when a search returns Left and when suggested and recent searches are both empty.
     */
    private val noRestaurantsAvailableMessage by lazy {
        resources.getString(R.string.message_empty_restaurant_list)
    }

    /**
     * Part of both header heights built in createHeaderDimensions.
     */
    private val searchBarHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.fs_search_bar_height)
    }

    /**
     * Base unit for bottomPadding, which doubles it while the cart button is visible.
     */
    private val bottomNavHeight by lazy {
        resources.getDimensionPixelSize(ca.lorsazo.customer.uikit.R.dimen.bottom_nav_height)
    }

    /**
     * The expanded and collapsed pickup header heights differ only in this term. Status bar and
     * search bar heights are added to both.
     */
    private val pickupHeaderExpanded by lazy {
        resources.getDimensionPixelSize(R.dimen.pickup_header_expanded)
    }
    private val pickupHeaderCollapsed by lazy {
        resources.getDimensionPixelSize(R.dimen.pickup_header_collapsed)
    }
    /**
     * Only one of the two hints is used. init picks it once from the remote config.
     */
    private val hintSearch by lazy { resources.getString(R.string.hint_search) }
    private val hintSearchNoItemSearch by lazy { resources.getString(R.string.hint_search_no_item_search) }

    /**
     * Holds the current query, starting at "". Searches, the clear button, pull-to-refresh and the
     * focus/empty check all read from it. Suggestion and recent-search clicks and deeplinks write
     * to it.
     */
    private val searchQueryRelay = BehaviorRelay.createDefault("")
    /**
     * Has no default, so loaderTopMargin emits nothing until the view reports a status bar height.
     */
    private val statusBarHeightChangedRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val clearSearchClickRelay = PublishRelay.create<Unit>()
    private val clearRecentSearchesRelay = PublishRelay.create<Unit>()
    private val recentSearchRemoveClickRelay = PublishRelay.create<SearchStub.RecentSearchStub>()
    private val recentSearchItemClickRelay = PublishRelay.create<SearchStub.RecentSearchStub>()
    private val suggestionClickRelay = PublishRelay.create<String>()
    private val restaurantClickRelay = PublishRelay.create<SearchStub.RestaurantStub>()
    private val itemSearchClickRelay = PublishRelay.create<SearchNavigation.ItemSearch>()
    private val searchIconClickRelay = PublishRelay.create<Unit>()
    /**
     * Starts unfocused, so combineLatest with the query can emit before the view reports focus.
     */
    private val searchFocusedRelay = BehaviorRelay.createDefault(false)
    private val listBeingDraggedRelay = PublishRelay.create<Boolean>()
    private val scrollYChangedRelay = PublishRelay.create<Int>()
    private val filterButtonClickedRelay = PublishRelay.create<Unit>()
    private val searchActionDoneRelay = PublishRelay.create<Unit>()
    private val pullToRefreshedRelay = PublishRelay.create<Unit>()
    private val viewAllRestaurantsClickRelay = PublishRelay.create<Unit>()
    private val cuisineClickedRelay = PublishRelay.create<SearchNavigation.CuisineDetails>()
    /**
     * Every navigation leaves through this relay: filter, restaurant, item search and cuisine
     * clicks, plus the item-search deeplink.
     */
    private val navigateToRelay = PublishRelay.create<SearchNavigation>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val removeSearchFocusRelay = PublishRelay.create<Unit>()
    private val requestSearchFocusRelay = PublishRelay.create<Unit>()
    private val scrollToTopRelay = PublishRelay.create<Unit>()
    private val collapseHeaderRelay = PublishRelay.create<Unit>()
    private val expandHeaderRelay = PublishRelay.create<Unit>()
    /**
     * None means no message. The stream is fed from searchBarErrorMapper on each content change,
     * and both message outputs read it.
     */
    private val errorMessageRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val cartButtonVisibleRelay = BehaviorRelay.create<Boolean>()
    private val bottomPaddingRelay = BehaviorRelay.create<Int>()
    private val loadingVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * While true, searches use the full restaurant list instead of the restaurant-and-cuisine
     * preview. It is set by the view-all click and cleared when the query is empty and the field
     * is unfocused.
     */
    private val showAllRestaurantsRelay = BehaviorRelay.createDefault(false)
    private val searchHintRelay = BehaviorRelay.create<String>()
    /**
     * Inbound search parameters, typically from a deeplink. After handling, it is overwritten with
     * emptySearch() so the same parameters are not acted on again.
     */
    override val externalSearchTerm: BehaviorRelay<SearchParameters> = BehaviorRelay.create()
    /**
     * Receives only BASIC and RESTAURANT parameters forwarded from externalSearchTerm.
     * observeDeeplinkEvents reacts to it in two separate places.
     */
    private val externalGlobalSearch = BehaviorRelay.create<SearchParameters>()
    /**
     * Latches to true after the first ITEM parameters reach the suggested-searches state. Later
     * ITEM parameters do not navigate again.
     */
    private val hasProcessedExternalItemSearch = BehaviorRelay.createDefault(false)

    data class SearchHeaderDimensions(val expandedHeight: Int, val collapsedHeight: Int)

    /**
     * For example, with expanded 100, collapsed 40, status bar 24 and search bar 56 px, the
     * heights are 180 and 120 px.
     */
    internal fun createHeaderDimensions(statusBarHeight: Int): SearchHeaderDimensions {
        return SearchHeaderDimensions(
            expandedHeight = pickupHeaderExpanded + statusBarHeight + searchBarHeight,
            collapsedHeight = pickupHeaderCollapsed + statusBarHeight + searchBarHeight
        )
    }

    /**
     * The single source of screen state. Most outputs map its updates(), and click handlers drive
     * it through goTo… calls or read state() synchronously.
     */
    internal val stateMachine = SearchViewStateMachine()

    /**
     * Emits whenever either the query or the focus changes. distinctUntilChanged drops repeated
     * identical pairs, such as the same text being pushed again.
     */
    private val queryOrFocusChanges: Observable<Pair<String, Boolean>> =
        Observables.combineLatest(searchQueryRelay, searchFocusedRelay)
            .distinctUntilChanged()

    /**
     * Each input is the relay itself exposed as a Consumer, so the view pushes events directly
     * into the relays watched in init.
     */
    override val searchQueryChanged: Consumer<String> = searchQueryRelay
    override val statusBarHeightChanged: Consumer<Int> = statusBarHeightChangedRelay
    override val clearSearchClick: Consumer<Unit> = clearSearchClickRelay
    override val clearRecentSearchesClick: Consumer<Unit> = clearRecentSearchesRelay
    override val removeRecentSearchClick: Consumer<SearchStub.RecentSearchStub> = recentSearchRemoveClickRelay
    override val recentSearchItemClick: Consumer<SearchStub.RecentSearchStub> = recentSearchItemClickRelay
    override val suggestionClick: Consumer<String> = suggestionClickRelay
    override val restaurantClick: Consumer<SearchStub.RestaurantStub> = restaurantClickRelay
    override val itemSearchClick: Consumer<SearchNavigation.ItemSearch> = itemSearchClickRelay
    override val searchIconClick: Consumer<Unit> = searchIconClickRelay
    override val searchFocused: Consumer<Boolean> = searchFocusedRelay
    override val listBeingDragged: Consumer<Boolean> = listBeingDraggedRelay
    override val scrollYChanged: Consumer<Int> = scrollYChangedRelay
    override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay
    override val searchActionDone: Consumer<Unit> = searchActionDoneRelay
    override val cartButtonVisible: Consumer<Boolean> = cartButtonVisibleRelay
    override val pullToRefreshed: Consumer<Unit> = pullToRefreshedRelay
    override val viewAllRestaurantsClick: Consumer<Unit> = viewAllRestaurantsClickRelay
    override val cuisineClicked: Consumer<SearchNavigation.CuisineDetails> = cuisineClickedRelay

    /**
     * Both search bar styling outputs go through searchBarUpdates, so they change only when the
     * mapped SearchBarState changes.
     */
    override val searchIcon: Observable<Int> =
        searchBarUpdates().map { it.searchIconMapper() }.observeOn(scheduler)

    override val searchTextColorHint: Observable<Int> =
        searchBarUpdates().map { it.searchTextColorHintMapper() }.observeOn(scheduler)

    override val searchQuery: Observable<String> = searchQueryRelay.observeOn(scheduler)

    override val isSearching: Observable<Boolean> = stateMachine
        .updates()
        .map { it.isSearchingMapper() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Computed straight from the query text, not from state, so it updates on every keystroke
     * without waiting for the debounce.
     */
    override val isClearSearchVisible: Observable<Boolean> = searchQueryRelay
        .map { it.isClearSearchVisibleMapper() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Rebuilt only when the mapped SearchContent changes. distinctUntilChanged then drops equal
     * lists.
     */
    override val searchStubs: Observable<List<SearchStub>> =
        contentUpdates().map { it.searchStubsMapper(formatter) }
            .distinctUntilChanged()
            .observeOn(scheduler)

    override val navigateTo: Observable<SearchNavigation> = navigateToRelay.observeOn(scheduler)

    override val emptyResultMessage: Observable<String> = errorMessageRelay.flatten()
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Reads the same relay as emptyResultMessage, so visibility and text come from one Option
     * value.
     */
    override val isEmptyMessageVisible: Observable<Boolean> = errorMessageRelay
        .map { it.isEmptyMessageVisibleMapper() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)

    /**
     * Each raw scroll Y becomes a pair through ScrollWithOffset. There is no distinct filter, so
     * every scroll event passes through.
     */
    override val scrollWithOffset: Observable<Tuple2<Int, Int>> = scrollYChangedRelay
        .map { it.scrollWithOffsetMapper() }
        .observeOn(scheduler)

    override val removeSearchFocus: Observable<Unit> = removeSearchFocusRelay.observeOn(scheduler)

    override val requestSearchFocus: Observable<Unit> = requestSearchFocusRelay.observeOn(scheduler)

    override val bottomPadding: Observable<Int> = bottomPaddingRelay.observeOn(scheduler)

    override val filterButtonVisible: Observable<Boolean> = stateMachine
        .updates()
        .map { it.filterButtonVisibleMapper() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Fed by content changes in certain states and by sort option changes in observeOtherUiEvents.
     */
    override val scrollToTop: Observable<Unit> = scrollToTopRelay.observeOn(scheduler)

    override val allowRefresh: Observable<Boolean> = contentUpdates()
        .map { it.allowRefreshMapper() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val collapseHeader: Observable<Unit> = collapseHeaderRelay.observeOn(scheduler)

    override val expandHeader: Observable<Unit> = expandHeaderRelay.observeOn(scheduler)

    override val searchHint: Observable<String> = searchHintRelay.observeOn(scheduler)

    override val loadingVisibility: Observable<Boolean> = loadingVisibilityRelay
        .observeOn(scheduler)

    /**
     * Each status bar height is turned into header dimensions, and only the expanded height is
     * kept. For example, 24 px with the sample sizes gives 180.
     */
    override val loaderTopMargin: Observable<Int> = statusBarHeightChangedRelay
        .map(::createHeaderDimensions)
        .map { it.expandedHeight }
        .observeOn(scheduler)

    /**
     * Relays are hot and PublishRelay keeps no history, so these subscriptions must exist before
     * the view starts pushing events. The hint is chosen once here, so later remote config changes
     * do not change it.
     */
    init {
        observeStateUpdates()
        observeSearchEvents()
        observeClicks()
        observeOtherUiEvents()
        observeDeeplinkEvents()
        searchHintRelay.accept(
            if (remoteConfigProvider.isItemSearchEnabled()) hintSearch else hintSearchNoItemSearch
        )
    }

    /**
     * Shared base for searchStubs, allowRefresh, error messages and scroll-to-top. It emits only
     * when the content derived from the state actually changes.
     */
    private fun contentUpdates(): Observable<SearchContent> {
        return stateMachine
            .updates()
            .map { it.contentUpdatesMapper() }
            .distinctUntilChanged()
    }

    /**
     * Wires every click relay to navigation, search history, analytics or a state transition.
     */
    private fun observeClicks() {
        disposables += filterButtonClickedRelay
            .map { filterButtonClickMapper() }
            .subscribe(navigateToRelay)

        // The current query is saved as a recent search before navigating to the restaurant. value
        // is nullable by type, though the relay starts at "".
        disposables += restaurantClickRelay
            .map { restaurantDetailsMapper(it) }
            .doOnNext { searchQueryRelay.value?.let { term -> restaurantSearchService.saveRecentSearchTerm(term) } }
            .subscribe(navigateToRelay)
        // A second, independent subscriber on the same click relay, so one click both navigates
        // and sends a partner-select event. Fees and minimum spend are converted from cents by
        // centsToDollarValue.
        disposables += restaurantClickRelay.subscribe {
            val reference = it.restaurant.reference
            analytics.trackSnowplowEvent(PartnerSelectEvent(
                reference.id,
                ComponentName.SEARCH,
                ContextDiscoveryComponentV1_0_0.Type.LIST,
                ContextFinderV1_0_0.Name.DELIVERY_TYPE,
                orderManager.selectedOrderType,
                reference.orderMinimum.map { fee -> fee.minSpend }.centsToDollarValue(),
                reference.bestDeliveryFee.map { fee -> fee.fee }.centsToDollarValue(),
                reference.getWorstDeliveryFee().map { fee -> fee.fee }.centsToDollarValue(),
                reference.getPartnerStatus(),
                isTopPlacement = it.restaurant.isSponsoredBadgeVisible,
                verticalComponentName = ComponentName.SEARCH.analyticsName
            ))
        }
        restaurantClickRelay.trigger(GoogleTagManager.Engagement.RestaurantSearchClicked)
        disposables += itemSearchClickRelay
            .map { itemSearchMapper(it) }
            .doOnNext { searchQueryRelay.value?.let { term -> restaurantSearchService.saveRecentSearchTerm(term) } }
            .subscribe(navigateToRelay)
        itemSearchClickRelay.trigger(GoogleTagManager.Engagement.ItemSearchClicked)
        // Toggles on the current state: any ActiveSearch returns to the initial state, and any
        // InactiveSearch enters ReadyToSearch.
        disposables += searchIconClickRelay.subscribe {
            when (stateMachine.state()) {
                is SearchViewState.ActiveSearch -> stateMachine.goToInitialState()
                is SearchViewState.InactiveSearch -> stateMachine.goToReadyToSearch()
            }
        }
        // A suggestion click only replaces the query text. The search itself then runs through the
        // debounced pipeline in observeSearchEvents.
        disposables += suggestionClickRelay
            .map { suggestionClickMapper(it) }
            .subscribe(searchQueryRelay)
        // Unlike restaurant clicks, a cuisine click also hides the keyboard before navigating.
        disposables += cuisineClickedRelay
            .map { cuisineDetailsMapper(it) }
            .doOnNext { searchQueryRelay.value?.let { term -> restaurantSearchService.saveRecentSearchTerm(term) } }
            .doOnNext { hideKeyboardRelay.accept(Unit) }
            .subscribe(navigateToRelay)
        // Clearing goes through ReadyToSearch. That transition itself resets the query to "" and
        // requests focus in observeStateUpdates.
        disposables += clearSearchClickRelay.subscribe { stateMachine.goToReadyToSearch() }
        disposables += recentSearchRemoveClickRelay.subscribe {
            restaurantSearchService.removeRecentSearchTerm(it.term)
        }
        disposables += clearRecentSearchesRelay.subscribe {
            restaurantSearchService.clearRecentSearches()
        }
        // The term is set as the query and also saved again as a recent search.
        disposables += recentSearchItemClickRelay.subscribe {
            searchQueryRelay.accept(it.term)
            restaurantSearchService.saveRecentSearchTerm(it.term)
        }
        recentSearchItemClickRelay.trigger(GoogleTagManager.Engagement.RecentSearchClicked)
    }

    /**
     * Routes external parameters through three subscriptions. The third reads externalSearchTerm
     * and forwards BASIC and RESTAURANT to externalGlobalSearch, and the first two act on that.
     */
    private fun observeDeeplinkEvents() {
        // Once the screen is in SuggestedSearches and global parameters exist, their term, if any,
        // becomes the query. combineLatest re-runs this on every new SuggestedSearches state.
        disposables += Observables.combineLatest(
            stateMachine.updates()
                .ofType(SearchViewState.InactiveSearch.SuggestedSearches::class.java),
            externalGlobalSearch
        )
            .subscribe { (_, searchParameters) ->
                searchParameters.term?.let {
                    searchQueryRelay.accept(it)
                }
            }

        // On each entry into an ActiveSearch state, the latest global parameters are checked.
        // RESTAURANT behaves like a view-all click. Nothing happens until externalGlobalSearch has
        // a value.
        disposables += stateMachine.updates()
            .ofType(SearchViewState.ActiveSearch::class.java)
            .withLatestFrom(externalGlobalSearch)
            .subscribe { (_, searchParameters) ->
                when (searchParameters.type) {
                    SearchType.RESTAURANT ->
                        viewAllRestaurantsClickRelay.accept(Unit)
                    else -> {
                    }
                }
                // Replaces the stored external parameters so the routing subscription below does
                // not handle the same ones again.
                externalSearchTerm.accept(emptySearch())
            }

        // Waits until the screen reaches SuggestedSearches, then routes the external parameters by
        // type. withLatestFrom reads the latch without reacting to its changes.
        disposables += Observables.combineLatest(
            stateMachine.updates()
                .ofType(SearchViewState.InactiveSearch.SuggestedSearches::class.java),
            externalSearchTerm
        )
            .withLatestFrom(hasProcessedExternalItemSearch)
            .subscribe { (searchParametersWithState, hasProcessed) ->
                val (_, parameters) = searchParametersWithState
                when (parameters.type) {
                    SearchType.ITEM -> {
                        // An item search deeplink navigates only once
                        if (!hasProcessed) {
                            // The parameters are cleared before navigating, so the new emission
                            // does not re-enter this branch with the same term.
                            externalSearchTerm.accept(emptySearch())
                            parameters.term?.let {
                                navigateToRelay.accept(SearchNavigation.ItemSearch(it))
                            }
                        }
                        // Set even when already processed or when the term is null, so any later
                        // ITEM parameters are ignored.
                        hasProcessedExternalItemSearch.accept(true)
                    }
                    // Handed on to externalGlobalSearch. The first subscription above then puts
                    // the term into the query.
                    SearchType.BASIC,
                    SearchType.RESTAURANT ->
                        externalGlobalSearch.accept(parameters)
                    else -> {
                    }
                }
            }
    }

    /**
     * Handles scrolling, keyboard, refresh and padding side effects that do not change the search
     * content.
     */
    private fun observeOtherUiEvents() {
        // After a content change, the list scrolls to the top when the state is Initial,
        // SearchPreview or SearchResult.
        disposables += contentUpdates()
            .distinctUntilChanged()
            .withLatestFrom(stateMachine.updates())
            .subscribe { (_, state) ->
                val shouldScrollToTop = (state == SearchViewState.InactiveSearch.Initial || state is SearchViewState.ActiveSearch.SearchPreview) ||
                    (state is SearchViewState.ActiveSearch.SearchResult)

                if (shouldScrollToTop) {
                    scrollToTopRelay.accept(Unit)
                }
            }

        // Each distinct sort option, including the first one observed, scrolls the list to the
        // top.
        disposables += sortingService.sortOption
            .distinctUntilChanged()
            .map { sortOptionMapper() }
            .subscribe(scrollToTopRelay)
        // Only the start of a drag (true) counts. The keyboard is hidden only while results or a
        // preview are shown.
        disposables += listBeingDraggedRelay
            .filter { it }
            .subscribe {
                when (stateMachine.state()) {
                    is SearchViewState.ActiveSearch.SearchResult,
                    is SearchViewState.ActiveSearch.SearchPreview -> hideKeyboardRelay.accept(Unit)
                    else -> {
                    }
                }
            }
        disposables += searchActionDoneRelay.subscribe(removeSearchFocusRelay)
        // Refresh runs for suggested searches, failed or not, and for any active search with a
        // non-empty query. In other states it is ignored.
        disposables += pullToRefreshedRelay
            .withLatestFrom(searchQueryRelay)
            .subscribe { (_, query) ->
                when (stateMachine.state()) {
                    is SearchViewState.InactiveSearch.SuggestedSearches,
                    is SearchViewState.InactiveSearch.SuggestedSearchesFailed -> stateMachine.goToRefreshingSuggestedSearches()
                    is SearchViewState.ActiveSearch -> if (query.isNotEmpty()) {
                        stateMachine.goToRefreshingSearchResult()
                    }
                    else -> {
                    }
                }
            }
        // For example, with a 56 px bottom nav the padding is 112 px while the cart button is
        // visible and 56 px otherwise.
        disposables += cartButtonVisibleRelay
            .map { cartButtonVisible -> if (cartButtonVisible) bottomNavHeight * 2 else bottomNavHeight }
            .subscribe(bottomPaddingRelay)
        // Drops focus and hides the keyboard, then switches searches to the full restaurant list.
        disposables += viewAllRestaurantsClickRelay
            .doOnNext(removeSearchFocusRelay)
            .doOnNext(hideKeyboardRelay)
            .subscribe { showAllRestaurantsRelay.accept(true) }
    }

    /**
     * Runs searches and resets the show-all flag. Only the query is debounced, so focus, show-all
     * or order type changes apply immediately.
     */
    private fun observeSearchEvents() {
        disposables += Observables.combineLatest(
            searchQueryRelay
                .debounce(SUGGESTED_LIST_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, scheduler)
                .map { emojiQueryFormatter.format(it) },
            searchFocusedRelay,
            showAllRestaurantsRelay,
            orderManager.orderType
        ) { query, searchFocused, showAllRestaurants, orderType ->
            Tuple4(query, searchFocused, showAllRestaurants, orderType)
        }
            .distinctUntilChanged()
            .switchMap { (query, _, showAllRestaurants, orderType) ->
                when {
                    // Show-all takes priority, so even an empty query lists restaurants. switchMap
                    // drops the previous search when inputs change.
                    showAllRestaurants -> searchRestaurants(query, orderType)
                    // With show-all off, an empty query runs no search and leaves the current
                    // state as it is.
                    query.isNotEmpty() -> searchRestaurantsAndCuisines(query)
                    else -> Observable.empty<Any>()
                }
            }
            .subscribe()

        // Leaving the field empty and unfocused ends show-all mode.
        disposables += queryOrFocusChanges
            .filter { (query, focus) -> query.isEmpty() && !focus }
            .subscribe {
                showAllRestaurantsRelay.accept(false)
            }

        // Debounced non-empty queries are passed to capture. This chain is not added to
        // disposables.
        searchQueryRelay
            .debounce(SUGGESTED_LIST_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, scheduler)
            .filter { it.isNotEmpty() }
            .capture(searchQueryCapture())
    }

    /**
     * Reacts to state changes with UI side effects, loads suggested and recent searches, and
     * derives loading, error, refresh and header outputs.
     */
    private fun observeStateUpdates() {
        // The first emission of updates() is skipped, so only later transitions reset the query,
        // focus and keyboard.
        disposables += stateMachine.updates()
            .skip(1L)
            .subscribe {
                if (it == SearchViewState.InactiveSearch.Initial) {
                    searchQueryRelay.accept("")
                    removeSearchFocusRelay.accept(Unit)
                    hideKeyboardRelay.accept(Unit)
                } else if (it == SearchViewState.ActiveSearch.ReadyToSearch) {
                    requestSearchFocusRelay.accept(Unit)
                    searchQueryRelay.accept("")
                }
            }

        // On each entry to Initial, after a 300 ns timer on the scheduler, the state moves to
        // loading and suggestions are fetched. switchMap drops a pending fetch if Initial is
        // entered again.
        val suggestedSearchesResultObservable = stateMachine.updates()
            .ofType(SearchViewState.InactiveSearch.Initial::class.java)
            .delay(SUGGESTED_SEARCHES_DELAY_NANOS, TimeUnit.NANOSECONDS, scheduler)
            .doOnNext { stateMachine.goToLoadingSuggestedSearches() }
            .switchMap { restaurantSearchService.suggestedSearches() }

        // Pairs a state accepted by recentSearchesFilter with formatted recent searches. The
        // flatMap passes the searches only when that state is still the latest, which drops stale
        // pairs.
        val recentSearchesObservable = Observables.combineLatest(
            stateMachine
                .updates()
                .filter { recentSearchesFilter(it) },
            restaurantSearchService
                .recentSearches()
                .distinctUntilChanged()
                .map { searches -> recentSearchesMapper(searches, formatter) }
        )
            .withLatestFrom(stateMachine.updates())
            .flatMap { (stateWithSearches, latestState) ->
                if (stateWithSearches.first == latestState) {
                    Observable.just(stateWithSearches.second)
                } else {
                    Observable.empty()
                }
            }

        // Both inputs must have emitted before anything happens, and bursts are debounced by 300
        // ms. A Left suggestion result counts as an empty list.
        disposables += Observables.combineLatest(suggestedSearchesResultObservable, recentSearchesObservable)
            .debounce(SUGGESTED_LIST_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, scheduler)
            .subscribe { (suggestedSearchesResult, recentSearches) ->
                val suggestedSearches = when (suggestedSearchesResult) {
                    is Either.Right -> SuggestionFormatting(formatter)(suggestedSearchesResult.b)
                    is Either.Left -> emptyList()
                }
                when {
                    // The failure state is chosen only when both lists are empty, so recent
                    // searches alone are enough to show the suggestions state.
                    suggestedSearches.isEmpty() && recentSearches.isEmpty() ->
                        stateMachine.goToSuggestedSearchesFailed(noRestaurantsAvailableMessage)
                    else -> stateMachine.goToSuggestedSearches(
                        recentSearches,
                        suggestedSearches
                    )
                }
            }

        // Every content change writes an Option message, replacing any earlier one.
        disposables += contentUpdates()
            .map { it.searchBarErrorMapper(formatter) }
            .subscribe(errorMessageRelay)

        disposables += stateMachine.updates()
            .map { it.loadingVisibilityMapper() }
            .subscribe(loadingVisibilityRelay)

        // Each state accepted by refreshFilter triggers one service refresh. The pull-to-refresh
        // handler enters those states through the goToRefreshing… calls.
        disposables += stateMachine.updates()
            .filter { refreshFilter(it) }
            .subscribe { restaurantSearchService.refresh() }

        // Only changes in the collapsed flag fire, so the header is not collapsed or expanded
        // again on each state update.
        disposables += stateMachine.updates()
            .map { it.headerCollapsedMapper() }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    collapseHeaderRelay.accept(Unit)
                } else {
                    expandHeaderRelay.accept(Unit)
                }
            }
    }

    private fun searchBarUpdates(): Observable<SearchBarState> {
        return stateMachine.updates().map { it.searchBarStateMapper() }.distinctUntilChanged()
    }

    /**
     * Lists every matching restaurant for a query. The state moves to SearchingRestaurants on
     * subscribe, and each Either result then chooses the next state. An empty formatted list folds
     * into no-results or failed, depending on item search. A non-empty one goes to
     * goToSearchResult.
     */
    internal fun searchRestaurants(
        query: String,
        orderType: OrderType
    ) = restaurantSearchService.searchRestaurants(query)
        .doOnSubscribe { stateMachine.goToSearchingRestaurants() }
        .doOnNext { either ->
            when (either) {
                is Either.Right -> NonEmptyList.fromList(
                    formatter.formatRestaurants(either.b, orderType, true, query.toOption())
                )
                    .fold(
                        {
                            if (remoteConfigProvider.isItemSearchEnabled()) {
                                stateMachine.goToSearchGotNoResults(query)
                            } else {
                                stateMachine.goToSearchFailed(
                                    emptySearchResultMessage.format(
                                        query
                                    )
                                )
                            }
                        }, stateMachine::goToSearchResult
                    )
                is Either.Left -> stateMachine.goToSearchFailed(noRestaurantsAvailableMessage)
            }
        }

    /**
     * Searches cuisines and restaurants together for the preview. combineLatest waits for all
     * three sources, and any later emission, including an order type change, re-runs the mapping.
     */
    internal fun searchRestaurantsAndCuisines(
        query: String
    ) = Observables.combineLatest(
        restaurantSearchService.searchCuisines(query),
        restaurantSearchService.searchRestaurants(query),
        orderManager.orderType
    )
        .doOnSubscribe { stateMachine.goToSearchingRestaurantsAndCuisines() }
        .doOnNext { (cuisines, restaurants, orderType) ->
            // Both searches have to succeed for a preview; the first failure wins
            when (restaurants) {
                is Either.Right -> when (cuisines) {
                    is Either.Right -> Either.Right(Tuple2(restaurants.b, cuisines.b))
                    is Either.Left -> Either.left(cuisines.a)
                }
                is Either.Left -> Either.left(restaurants.a)
            }.let { either ->
                when (either) {
                    is Either.Right -> {
                        val (matchedRestaurants, matchedCuisines) = either.b
                        // The restaurant result splits into specialties and other restaurants. A
                        // result counts as empty only when these and the cuisines are all empty.
                        val (specialties, otherRestaurants) = matchedRestaurants

                        if (specialties.isEmpty() && otherRestaurants.isEmpty() && matchedCuisines.isEmpty()) {
                            if (remoteConfigProvider.isItemSearchEnabled()) {
                                stateMachine.goToSearchGotNoResults(query)
                            } else {
                                stateMachine.goToSearchFailed(
                                    emptySearchResultMessage.format(
                                        query
                                    )
                                )
                            }
                        } else {
                            val cuisineResults = formatter.formatCuisines(
                                matchedCuisines,
                                query.toOption()
                            )
                            // Passes false where searchRestaurants passes true to
                            // formatRestaurants. This is the one formatting difference between the
                            // preview and the full list.
                            val restaurantResults =
                                formatter.formatRestaurants(
                                    matchedRestaurants,
                                    orderType,
                                    false,
                                    query.toOption()
                                )

                            stateMachine.goToSearchPreview(
                                cuisineResults,
                                restaurantResults,
                                query
                            )
                        }
                    }
                    is Either.Left ->
                        stateMachine.goToSearchFailed(noRestaurantsAvailableMessage)
                }
            }
        }

    /**
     * Back is consumed only in an active search, which returns to the initial state. Otherwise
     * false lets the caller handle it.
     */
    override fun backPressed(): Boolean {
        return if (stateMachine.state() is SearchViewState.ActiveSearch) {
            stateMachine.goToInitialState()
            true
        } else false
    }

    /**
     * Returns to the initial state. That transition clears the query, drops focus and hides the
     * keyboard.
     */
    override fun hideSearchBar() {
        stateMachine.goToInitialState()
    }

    companion object {
        /**
         * The debounce is 300 ms for typing and suggestion bursts. The suggested-searches delay
         * uses nanoseconds, so its 300 is 300 ns.
         */
        private const val SUGGESTED_LIST_DEBOUNCE_MILLIS = 300L
        private const val SUGGESTED_SEARCHES_DELAY_NANOS = 300L
    }
}

// The steps of the streams above, as the lambda classes split out of this file name them.
private fun SearchBarState.searchIconMapper(): Int = SearchIconSelector(this)!!
/**
 * Each helper below wraps one step used by the streams above in a named function.
 */
private fun SearchBarState.searchTextColorHintMapper(): Int = SearchTextColorHintSelector(this)!!
private fun SearchViewState.isSearchingMapper() = SearchViewModelImplIsSearching(this)
private fun String.isClearSearchVisibleMapper() = SearchViewModelImplIsClearSearchVisible(this)
private fun SearchContent.searchStubsMapper(formatter: RestaurantSearchFormatter) = SearchStubsFormatting(formatter)(this)
private fun Option<String>.isEmptyMessageVisibleMapper() = SearchViewModelImplIsEmptyMessageVisible(this)
private fun Int.scrollWithOffsetMapper() = ScrollWithOffset(this)
private fun SearchViewState.filterButtonVisibleMapper() = SearchViewModelImplFilterButtonVisible(this)
private fun SearchContent.allowRefreshMapper() = SearchViewModelImplAllowRefresh(this)
private fun SearchViewState.contentUpdatesMapper() = SearchViewModelImplContentUpdates(this)
private fun filterButtonClickMapper() = SearchViewModelImplFilterDialog(Unit)
private fun restaurantDetailsMapper(stub: SearchStub.RestaurantStub) = SearchViewModelImplRestaurantDetails(stub)
/**
 * These three mappers return their input unchanged.
 */
private fun itemSearchMapper(itemSearch: SearchNavigation.ItemSearch) = itemSearch
private fun suggestionClickMapper(term: String) = term
private fun cuisineDetailsMapper(cuisineDetails: SearchNavigation.CuisineDetails) = cuisineDetails
/**
 * Maps each sort option to Unit so it can feed scrollToTopRelay.
 */
private fun sortOptionMapper() = Unit
private fun searchQueryCapture() = RestaurantListSearchCapture
private fun recentSearchesFilter(state: SearchViewState) = InitialStateFilter(state)
private fun recentSearchesMapper(searches: List<String>, formatter: RestaurantSearchFormatter) = RecentSearchFormatting(formatter)(searches)
private fun SearchContent.searchBarErrorMapper(formatter: RestaurantSearchFormatter) = ErrorMessageFormatFunction(formatter)(this)
/**
 * Loading shows only while suggested searches load or either kind of search is running.
 */
private fun SearchViewState.loadingVisibilityMapper() = this is SearchViewState.InactiveSearch.LoadingSuggestedSearches ||
    this is SearchViewState.ActiveSearch.SearchingRestaurants || this is SearchViewState.ActiveSearch.SearchingRestaurantsAndCuisines
private fun refreshFilter(state: SearchViewState) = RefreshingStateFilter(state)
private fun SearchViewState.headerCollapsedMapper() = ActiveSearchFilter(this)
private fun SearchViewState.searchBarStateMapper() = SearchBarSelector(this)
