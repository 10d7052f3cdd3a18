/*
 * Declares the contract between the search screen and its view model, without any logic. Each
 * Observable is an output the view subscribes to and renders, and each Consumer is an input the
 * view pushes its events into. Rows reach the list as SearchStub values, clicks come back as those
 * same stubs or as SearchNavigation values, and navigation leaves through the single navigateTo
 * stream.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.search.model.SearchParameters
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Implementations extend AnalyticsViewModel and must supply every member below. The two functions
 * at the end are plain calls rather than streams.
 */
abstract class SearchViewModel : AnalyticsViewModel() {

    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>
    abstract val scrollToTop: Observable<Unit>
    abstract val collapseHeader: Observable<Unit>
    abstract val expandHeader: Observable<Unit>
    abstract val scrollYChanged: Consumer<Int>
    abstract val allowRefresh: Observable<Boolean>
    abstract val requestSearchFocus: Observable<Unit>
    abstract val removeSearchFocus: Observable<Unit>
    abstract val searchFocused: Consumer<Boolean>
    abstract val searchQueryChanged: Consumer<String>
    abstract val searchActionDone: Consumer<Unit>
    abstract val searchIconClick: Consumer<Unit>
    abstract val clearSearchClick: Consumer<Unit>
    abstract val filterButtonClicked: Consumer<Unit>
    abstract val searchIcon: Observable<Int>
    abstract val searchQuery: Observable<String>
    abstract val isClearSearchVisible: Observable<Boolean>
    abstract val filterButtonVisible: Observable<Boolean>
    abstract val cartButtonVisible: Consumer<Boolean>
    /**
     * Click inputs take the row stub itself, so the implementation gets the restaurant and its
     * preview flag rather than an adapter position.
     */
    abstract val restaurantClick: Consumer<SearchStub.RestaurantStub>
    /**
     * Cuisine and item-search clicks arrive already as SearchNavigation values, the same type that
     * navigateTo emits.
     */
    abstract val cuisineClicked: Consumer<SearchNavigation.CuisineDetails>
    abstract val recentSearchItemClick: Consumer<SearchStub.RecentSearchStub>
    /**
     * Each emission is a whole list of rows, and each stub carries its own viewType for choosing a
     * layout.
     */
    abstract val searchStubs: Observable<List<SearchStub>>
    abstract val emptyResultMessage: Observable<String>
    abstract val hideKeyboard: Observable<Unit>
    abstract val loadingVisibility: Observable<Boolean>
    abstract val isEmptyMessageVisible: Observable<Boolean>
    abstract val itemSearchClick: Consumer<SearchNavigation.ItemSearch>
    abstract val externalSearchTerm: Consumer<SearchParameters>
    abstract val viewAllRestaurantsClick: Consumer<Unit>
    abstract val clearRecentSearchesClick: Consumer<Unit>
    abstract val removeRecentSearchClick: Consumer<SearchStub.RecentSearchStub>
    abstract val navigateTo: Observable<SearchNavigation>
    abstract val isSearching: Observable<Boolean>
    abstract val pullToRefreshed: Consumer<Unit>
    abstract val statusBarHeightChanged: Consumer<Int>
    abstract val suggestionClick: Consumer<String>
    abstract val searchTextColorHint: Observable<Int>
    abstract val searchHint: Observable<String>
    abstract val bottomPadding: Observable<Int>
    abstract val loaderTopMargin: Observable<Int>
    abstract val listBeingDragged: Consumer<Boolean>
    abstract fun hideSearchBar()
    abstract fun backPressed(): Boolean
}
