/*
 * Runs the restaurant search screen: the view pushes input into Consumer properties backed by
 * relays, and reads Observable outputs built from those relays and from SearchViewStateMachine
 * updates. Each output is observed on the injected scheduler. Input events call goTo* transitions
 * on the state machine, and subscriptions to its updates turn each new state into side effects
 * such as clearing the query, moving focus, loading suggestions or collapsing the header. Typed
 * queries are debounced and combined with focus, the show-all flag and the order type. A switchMap
 * then runs either a restaurant-only search or a restaurant-plus-cuisine search, and each response
 * becomes a new state. All subscriptions go into the inherited disposables.
 */
package ca.lorsazo.customer.view.search

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.toOption
import arrow.data.NonEmptyList
import arrow.instances.either.applicative.tupled

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.mapRight
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantSearchError
import ca.lorsazo.customer.services.RestaurantSearchFormatter
import ca.lorsazo.customer.services.RestaurantSearchService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.ui.adapters.SearchStub

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.Triple

/**
 * The scheduler both times the debounce and delay operators and delivers every output, so a test
 * scheduler controls timing and threading together.
 */
class SearchViewModelImpl(
    private val sortingService: RestaurantSortingService,
    private val restaurantSearchService: RestaurantSearchService,
    private val formatter: RestaurantSearchFormatter,
    private val resources: Resources,
    private val orderManager: OrderManager,
    private val scheduler: Scheduler
): SearchViewModel() {

    /**
     * Starts as "" so the combineLatest streams that use it emit at once. It is written by the
     * view, by suggestion clicks, by external search terms, and by the Initial and ReadyToSearch
     * states, which reset it to "".
     */
    private val searchQueryRelay = BehaviorRelay.createDefault<String>("")
    /**
     * Has no default, so loaderTopMargin emits nothing until the view reports a status bar height.
     */
    private val statusBarHeightChangedRelay = BehaviorRelay.create<Int>()
    private val clearSearchClickRelay = PublishRelay.create<Unit>()
    private val suggestionClickRelay = PublishRelay.create<SearchStub.SuggestionStub>()
    private val restaurantClickRelay = PublishRelay.create<SearchStub.RestaurantStub>()
    private val searchIconClickRelay = PublishRelay.create<Unit>()
    /**
     * Defaults to false so queryOrFocusChanges and the search combineLatest can emit before the
     * view reports focus.
     */
    private val searchFocusedRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val listBeingDraggedRelay = PublishRelay.create<Boolean>()
    private val scrollYChangedRelay = PublishRelay.create<Int>()
    private val filterButtonClickedRelay = PublishRelay.create<Unit>()
    private val searchActionDoneRelay = PublishRelay.create<Unit>()
    private val pullToRefreshedRelay = PublishRelay.create<Unit>()
    private val viewAllRestaurantsClickRelay = PublishRelay.create<Unit>()
    private val cuisineClickedRelay = PublishRelay.create<String>()

    /**
     * The relays from here down are outputs: the view model writes them and the view observes
     * them.
     */
    private val navigateToRelay = PublishRelay.create<SearchNavigation>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val removeSearchFocusRelay = PublishRelay.create<Unit>()
    private val requestSearchFocusRelay = PublishRelay.create<Unit>()
    private val scrollToTopRelay = PublishRelay.create<Unit>()
    private val collapseHeaderRelay = PublishRelay.create<Unit>()
    private val expandHeaderRelay = PublishRelay.create<Unit>()
    /**
     * Defaults to None, so isEmptyMessageVisible starts as false. Its values come from
     * formatter.formatErrorMessage applied to each content change.
     */
    private val errorMessageRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val externalSearchTermRelay = BehaviorRelay.create<Option<String>>()
    private val cartButtonVisibleRelay = BehaviorRelay.create<Boolean>()
    private val bottomPaddingRelay = BehaviorRelay.create<Int>()
    private val loadingVisibilityRelay = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * When true, a non-empty query runs searchRestaurants instead of searchRestaurantsAndCuisines.
     * It is set by the view-all click and reset to false whenever the query is empty while the
     * search bar is focused.
     */
    private val showAllRestaurantsRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Holds the single screen state. Inputs move it with goTo* calls, and most outputs are mapped
     * from updates().
     */
    internal val stateMachine = SearchViewStateMachine()

    /**
     * Pairs the query with focus and drops repeated pairs, so the reset of showAllRestaurantsRelay
     * runs only when one of the two changes.
     */
    private val queryOrFocusChanges = Observables.combineLatest(searchQueryRelay, searchFocusedRelay).distinctUntilChanged()

    /**
     * Used as a format string: searches substitute the query into it with String.format.
     */
    private val emptySearchResultMessage by lazy { resources.getString(R.string.message_empty_search_result) }

    private val noRestaurantsAvailableMessage by lazy { resources.getString(R.string.message_empty_restaurant_list) }

    private val searchBarHeight by lazy { resources.getDimensionPixelSize(R.dimen.fs_search_bar_height) }
    private val bottomNavHeight by lazy { resources.getDimensionPixelSize(R.dimen.bottom_nav_height) }
    private val pickupHeaderExpanded by lazy { resources.getDimensionPixelSize(R.dimen.pickup_header_expanded) }
    private val pickupHeaderCollapsed by lazy { resources.getDimensionPixelSize(R.dimen.pickup_header_collapsed) }

    /**
     * Property initializers and init blocks run in source order, so the relays, stateMachine and
     * queryOrFocusChanges must stay above this block. The output properties below are created only
     * after these subscriptions exist.
     */
    init {
        observeStateUpdates()
        observeSearchEvents()
        observeClicks()
        observeOtherUiEvents()
    }

    /**
     * The relays are themselves Consumers, so a value the view passes in goes straight into the
     * matching relay.
     */
    override val searchQueryChanged: Consumer<String> = searchQueryRelay
    override val statusBarHeightChanged: Consumer<Int> = statusBarHeightChangedRelay
    override val clearSearchClick: Consumer<Unit> = clearSearchClickRelay
    override val suggestionClick: Consumer<SearchStub.SuggestionStub> = suggestionClickRelay
    override val restaurantClick: Consumer<SearchStub.RestaurantStub> = restaurantClickRelay
    override val searchIconClick: Consumer<Unit> = searchIconClickRelay
    override val searchFocused: Consumer<Boolean> = searchFocusedRelay
    override val listBeingDragged: Consumer<Boolean> = listBeingDraggedRelay
    override val scrollYChanged: Consumer<Int> = scrollYChangedRelay
    override val externalSearchTerm: Consumer<Option<String>> = externalSearchTermRelay
    override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay
    override val searchActionDone: Consumer<Unit> = searchActionDoneRelay
    override val cartButtonVisible: Consumer<Boolean> = cartButtonVisibleRelay
    override val pullToRefreshed: Consumer<Unit> = pullToRefreshedRelay
    override val viewAllRestaurantsClick: Consumer<Unit> = viewAllRestaurantsClickRelay
    override val cuisineClicked: Consumer<String> = cuisineClickedRelay

    override val searchIcon: Observable<Int> = searchBarUpdates()
        .map { it.searchIcon }
        .observeOn(scheduler)

    override val searchTextColorHint: Observable<Int> = searchBarUpdates()
        .map { it.searchTextHintColor }
        .observeOn(scheduler)

    override val searchQuery: Observable<String> = searchQueryRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Emits only when the flag flips, not on every state change.
     */
    override val isSearching: Observable<Boolean> = stateMachine.updates()
        .map { it.isSearching }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isClearSearchVisible: Observable<Boolean> = searchQueryRelay
        .map { it.isNotEmpty() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val searchStubs: Observable<List<SearchStub>> = contentUpdates()
        .map(formatter::formatSearchContent)
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val navigateTo: Observable<SearchNavigation> = navigateToRelay
        .observeOn(scheduler)

    /**
     * Only defined messages reach the view; the None case is reflected by isEmptyMessageVisible
     * instead.
     */
    override val emptyResultMessage: Observable<String> = errorMessageRelay
        .flatten()
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isEmptyMessageVisible: Observable<Boolean> = errorMessageRelay
        .map { it.isDefined() }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay
        .observeOn(scheduler)

    /**
     * Pairs each scroll position with a zero offset, e.g. 240 becomes (240, 0).
     */
    override val scrollWithOffset: Observable<Tuple2<Int, Int>> = scrollYChangedRelay
        .map { Tuple2(it, 0) }
        .observeOn(scheduler)

    override val removeSearchFocus: Observable<Unit> = removeSearchFocusRelay
        .observeOn(scheduler)

    override val requestSearchFocus: Observable<Unit> = requestSearchFocusRelay
        .observeOn(scheduler)

    override val bottomPadding: Observable<Int> = bottomPaddingRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val filterButtonVisible: Observable<Boolean> = stateMachine.updates()
        .map { it.isFilterButtonVisible }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val scrollToTop: Observable<Unit> = scrollToTopRelay
        .observeOn(scheduler)

    /**
     * Reads the refresh flag from the content, so it changes only when the content does.
     */
    override val allowRefresh: Observable<Boolean> = contentUpdates()
        .map { it.allowRefresh }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val collapseHeader: Observable<Unit> = collapseHeaderRelay
        .observeOn(scheduler)

    override val expandHeader: Observable<Unit> = expandHeaderRelay
        .observeOn(scheduler)

    override val loadingVisibility: Observable<Boolean> = loadingVisibilityRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Uses only the expanded height. For example, with a status bar of 24 px it emits
     * pickupHeaderExpanded + 24 + searchBarHeight.
     */
    override val loaderTopMargin: Observable<Int> = statusBarHeightChangedRelay
        .map(::createHeaderDimensions)
        .map(SearchHeaderDimensions::expandedHeight)
        .observeOn(scheduler)

    /**
     * Returns true when the press is consumed by leaving an active search for the initial state,
     * and false so the caller handles it otherwise.
     */
    override fun backPressed(): Boolean {
        return if (stateMachine.state() is SearchViewState.ActiveSearch) {
            stateMachine.goToInitialState()
            true
        } else {
            false
        }
    }

    override fun hideSearchBar() {
        stateMachine.goToInitialState()
    }

    /**
     * Every change to the debounced query, focus, show-all flag or order type makes a new tuple.
     * Because focus is part of the tuple, a focus change alone restarts the search for the same
     * query. switchMap disposes the previous search, so only the latest request can move the state
     * machine.
     */
    private fun observeSearchEvents() {
        disposables += Observables.combineLatest(
            searchQueryRelay.debounce(300, TimeUnit.MILLISECONDS, scheduler),
            searchFocusedRelay,
            showAllRestaurantsRelay,
            orderManager.getOrderType()
        ) { query, focused, showAllRestaurants, orderType -> Tuple4(query, focused, showAllRestaurants, orderType) }
            .distinctUntilChanged()
            .switchMap { (query, _, restaurantsList, orderType) ->
                when {
                    // An empty query maps to a stream that never emits. This cancels any running
                    // search and leaves the current state as it is.
                    query.isEmpty() -> Observable.never<Any>()
                    // The order type from the tuple is passed in, so a change of order type
                    // re-runs the full restaurant search.
                    restaurantsList -> searchRestaurants(query, orderType)
                    else -> searchRestaurantsAndCuisines(query)
                }
            }
            .subscribe()

        // Typing nothing into a focused bar returns the next query to the combined
        // restaurant-and-cuisine preview.
        disposables += queryOrFocusChanges
            .filter { (query, focus) ->
                query.isEmpty() && focus
            }
            .subscribe { showAllRestaurantsRelay.accept(false) }

        // After a 300 ms pause, only queries of three or more characters are passed to capture as
        // RestaurantSearched events. For example, "pi" is skipped and "piz" is sent.
        searchQueryRelay
            .debounce(300, TimeUnit.MILLISECONDS, scheduler)
            .filter { query -> query.length >= 3 }
            .capture { query -> GoogleTagManager.Engagement.RestaurantSearched(query) }
    }

    private fun observeStateUpdates() {
        disposables += stateMachine.updates()
            .skip(1) //skip the initial state
            .subscribe {
                // States not listed here cause no side effects. Both listed states clear the
                // query, which cancels any running search through the empty-query branch.
                when (it) {
                    SearchViewState.InactiveSearch.Initial -> {
                        searchQueryRelay.accept("")
                        removeSearchFocusRelay.accept(Unit)
                        hideKeyboardRelay.accept(Unit)
                    }
                    SearchViewState.ActiveSearch.ReadyToSearch -> {
                        requestSearchFocusRelay.accept(Unit)
                        searchQueryRelay.accept("")
                    }
                }
            }

        // The delay makes the move to the loading state run on the scheduler, not synchronously
        // inside the emission of Initial. switchMap drops an older suggestion request when Initial
        // is reached again.
        disposables += stateMachine.updates()
            .ofType<SearchViewState.InactiveSearch.Initial>()
            .delay(300, TimeUnit.NANOSECONDS, scheduler)
            .doOnNext { stateMachine.goToLoadingSuggestedSearches() }
            .switchMap {
                // Each result is paired with the latest state. A result that arrives after the
                // screen has left InactiveSearch is dropped.
                restaurantSearchService.suggestedSearches()
                    .mapRight(formatter::formatPreviewableRestaurants)
                    .withLatestFrom(stateMachine.updates())
                    .switchMap { (suggestedRestaurants, state) ->
                        when (state) {
                            is SearchViewState.InactiveSearch -> Observable.just(suggestedRestaurants)
                            else -> Observable.never()
                        }
                    }
            }
            .subscribe {
                // A service error and an empty formatted list both lead to the same failure
                // message. Only a non-empty list reaches goToSuggestedSearches.
                it.fold(
                    { stateMachine.goToSuggestedSearchesFailed(noRestaurantsAvailableMessage) },
                    {
                        NonEmptyList.fromList(it).fold(
                            { stateMachine.goToSuggestedSearchesFailed(noRestaurantsAvailableMessage) },
                            { stateMachine.goToSuggestedSearches(it) })
                    })
            }

        disposables += contentUpdates()
            .map(formatter::formatErrorMessage)
            .subscribe(errorMessageRelay)

        // The loader follows the isLoading flag of each state.
        disposables += stateMachine.updates()
            .map { it.isLoading }
            .subscribe(loadingVisibilityRelay)

        // Each emission of Initial or SuggestedSearches calls refresh on the search service.
        disposables += stateMachine.updates()
            .filter { it is SearchViewState.InactiveSearch.Initial || it is SearchViewState.InactiveSearch.SuggestedSearches }
            .subscribe { restaurantSearchService.refresh() }

        // The header collapses on entering any non-inactive state and expands on returning.
        // distinctUntilChanged fires it only when the state moves between those two groups.
        disposables += stateMachine.updates()
            .map { it !is SearchViewState.InactiveSearch }
            .distinctUntilChanged()
            .subscribe {
                if (it) collapseHeaderRelay.accept(Unit) else expandHeaderRelay.accept(Unit)
            }
    }

    private fun observeOtherUiEvents() {
        disposables += contentUpdates()
            .distinctUntilChanged()
            .withLatestFrom(stateMachine.updates())
            .subscribe { (_, state) -> when(state) {
                // Content changes scroll the list to the top only in these states. In every other
                // state nothing happens.
                SearchViewState.InactiveSearch.Initial,
                is SearchViewState.ActiveSearch.SearchPreview,
                is SearchViewState.ActiveSearch.SearchResult -> scrollToTopRelay.accept(Unit)
            } }

        // A new sort option also scrolls to the top; repeats of the same option are dropped.
        disposables += sortingService.getSortOption()
            .distinctUntilChanged()
            .map { Unit }
            .subscribe(scrollToTopRelay)

        // Only the start of a drag (true) counts, and it hides the keyboard only while a preview
        // or result list is shown.
        disposables += listBeingDraggedRelay
            .filter { it }
            .subscribe {
                when (stateMachine.state()) {
                    is SearchViewState.ActiveSearch.SearchResult,
                    is SearchViewState.ActiveSearch.SearchPreview -> hideKeyboardRelay.accept(Unit)
                }
            }

        disposables += searchActionDoneRelay
            .subscribe(removeSearchFocusRelay)

        // Suggestion states reload suggestions. An active search reloads results only if there is
        // a query. All other states ignore the pull.
        disposables += pullToRefreshedRelay
            .withLatestFrom(searchQueryRelay)
            .subscribe { (_, query) ->
                when (stateMachine.state()) {
                    is SearchViewState.InactiveSearch.SuggestedSearches,
                    is SearchViewState.InactiveSearch.SuggestedSearchesFailed -> stateMachine.goToRefreshingSuggestedSearches()
                    is SearchViewState.ActiveSearch -> if (query.isNotEmpty()) stateMachine.goToRefreshingSearchResult()
                }
            }

        // An external term replaces the query text and so goes through the same debounced search
        // as typing.
        disposables += externalSearchTermRelay
            .flatten()
            .subscribe(searchQueryRelay)

        // The padding doubles while the cart button shows. For example, with bottomNavHeight of 56
        // px it is 112 px when visible and 56 px when hidden.
        disposables += cartButtonVisibleRelay
            .map { visible ->
                if (visible) {
                    bottomNavHeight * 2
                } else {
                    bottomNavHeight
                }
            }
            .subscribe(bottomPaddingRelay)

        // Focus removal and keyboard hiding are emitted before the flag flips, which switches the
        // next search to restaurants only.
        disposables += viewAllRestaurantsClickRelay
            .doOnNext(removeSearchFocusRelay)
            .doOnNext(hideKeyboardRelay)
            .subscribe { showAllRestaurantsRelay.accept(true) }
    }

    private fun observeClicks() {
        disposables += filterButtonClickedRelay
            .map { SearchNavigation.FilterPage }
            .subscribe(navigateToRelay)

        // Opens the page for the clicked stub's slug.
        disposables += restaurantClickRelay
            .map { SearchNavigation.RestaurantPage(it.slug) }
            .subscribe(navigateToRelay)

        restaurantClickRelay
            .trigger(GoogleTagManager.Engagement.RestaurantSearchClicked)

        disposables += searchIconClickRelay
            .subscribe {
                // The search icon toggles the mode: an active search returns to the initial state,
                // and an inactive one moves to ReadyToSearch.
                when (stateMachine.state()) {
                    is SearchViewState.ActiveSearch -> stateMachine.goToInitialState()
                    is SearchViewState.InactiveSearch -> stateMachine.goToReadyToSearch()
                }
            }
        // A suggestion is typed into the query, so it runs the normal debounced search.
        disposables += suggestionClickRelay
            .map { it.suggestion }
            .subscribe(searchQueryRelay)

        disposables += cuisineClickedRelay
            .map { SearchNavigation.CuisineDetails(it) }
            .doOnNext { hideKeyboardRelay.accept(Unit) }
            .subscribe(navigateToRelay)

        // ReadyToSearch clears the query and requests focus through observeStateUpdates, so clear
        // keeps the bar active.
        disposables += clearSearchClickRelay
            .subscribe{
                stateMachine.goToReadyToSearch()
            }
    }

    /**
     * Each call builds a new chain on updates(), with repeated content removed.
     */
    private fun contentUpdates(): Observable<SearchContent> =
        stateMachine.updates()
            .map { it.content }
            .distinctUntilChanged()

    private fun searchBarUpdates(): Observable<SearchBarState> =
        stateMachine.updates()
            .map { it.searchBar }
            .distinctUntilChanged()

    /**
     * Subscribing moves the state to searching. Every combined emission is then handled: tupled
     * gives a Right only when both responses are Right, and any Left leads to goToSearchFailed.
     * The order type is read again here, so a later change re-formats the restaurants.
     */
    internal fun searchRestaurantsAndCuisines(query: String): Observable<Triple<Either<RestaurantSearchError, List<String>>, Either<RestaurantSearchError, Pair<List<RestaurantSummary>, List<RestaurantSummary>>>, OrderType>> =
        Observables.combineLatest(
            restaurantSearchService.searchCuisines(query),
            restaurantSearchService.searchRestaurants(query),
            orderManager.getOrderType()
        )
            .doOnSubscribe { stateMachine.goToSearchingRestaurantsAndCuisines() }
            .doOnNext { (cuisinesResponse, restaurantsResponse, orderType) ->
                val response = tupled(restaurantsResponse, cuisinesResponse)
                when (response) {
                    is Either.Right -> {
                        val (restaurants, cuisines) = response.b
                        val (geoRestaurants, otherRestaurants) = restaurants
                        // The no-results message appears only when both restaurant lists and the
                        // cuisine list are all empty. For example, for "xyz" it is
                        // emptySearchResultMessage formatted with "xyz".
                        if (geoRestaurants.isEmpty() && otherRestaurants.isEmpty() && cuisines.isEmpty()) {
                            stateMachine.goToSearchGotNoResults(String.format(emptySearchResultMessage, query))
                        } else {
                            stateMachine.goToSearchPreview(formatter.formatCuisines(cuisines, query.toOption()), formatter.formatRestaurants(restaurants, orderType, false, query.toOption()))
                        }
                    }
                    is Either.Left -> stateMachine.goToSearchFailed(noRestaurantsAvailableMessage)
                }
            }

    /**
     * Subscribing moves the state to searching restaurants. Each response is formatted with the
     * order type taken when the search started. A Right with a non-empty formatted list shows
     * results, an empty list shows the no-results message, and a Left shows the failure message.
     */
    internal fun searchRestaurants(query: String, orderType: OrderType): Observable<Either<RestaurantSearchError, Pair<List<RestaurantSummary>, List<RestaurantSummary>>>> =
        restaurantSearchService.searchRestaurants(query)
            .doOnSubscribe {
                stateMachine.goToSearchingRestaurants()
            }
            .doOnNext { response ->
                response.map { formatter.formatRestaurants(it, orderType, true, query.toOption()) }
                    .let { restaurants ->
                        when (restaurants) {
                            is Either.Right -> {
                                NonEmptyList.fromList(restaurants.b).fold({
                                        stateMachine.goToSearchGotNoResults(String.format(emptySearchResultMessage, query))
                                    }, {
                                        stateMachine.goToSearchResult(it)
                                    })
                            }

                            is Either.Left -> stateMachine.goToSearchFailed(noRestaurantsAvailableMessage)
                        }
                    }
            }

    /**
     * Both heights add the status bar and search bar to the pickup header size. For example, 100 +
     * 24 + 56 gives 180 when expanded.
     */
    private fun createHeaderDimensions(statusBarHeight: Int): SearchHeaderDimensions =
        SearchHeaderDimensions(
            expandedHeight = pickupHeaderExpanded + statusBarHeight + searchBarHeight,
            collapsedHeight = pickupHeaderCollapsed + statusBarHeight + searchBarHeight
        )

    /**
     * collapsedHeight is private and never read here; only expandedHeight is used, by
     * loaderTopMargin.
     */
    internal data class SearchHeaderDimensions(
        val expandedHeight: Int,
        private val collapsedHeight: Int
    )

    companion object
}
