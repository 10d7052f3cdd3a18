/*
 * Declares the search screen's view model contract as RxJava streams. Each Consumer takes an input
 * from the view, such as query text, clicks, scroll offsets, focus changes, list drags and
 * pull-to-refresh. Each Observable sends UI state or one-off events back to the view, such as
 * keyboard hiding, header expand and collapse, focus requests, visibility flags and navigation.
 * The view pushes events into the Consumers and subscribes to the Observables. Subclasses must
 * supply every member.
 */
package ca.lorsazo.customer.view.search

import arrow.core.Option
import arrow.core.Tuple2
import ca.lorsazo.customer.ui.adapters.SearchStub
import ca.lorsazo.customer.view.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SearchViewModel : AnalyticsViewModel() {
    abstract val hideKeyboard: Observable<Unit>

    /**
     * Unlike most members, this is a direct call rather than a stream input.
     */
    abstract fun hideSearchBar()

    abstract val searchQueryChanged: Consumer<String>

    abstract val searchActionDone: Consumer<Unit>

    abstract val listBeingDragged: Consumer<Boolean>

    abstract val viewAllRestaurantsClick: Consumer<Unit>

    abstract val clearSearchClick: Consumer<Unit>

    abstract val searchIconClick: Consumer<Unit>

    abstract val pullToRefreshed: Consumer<Unit>

    abstract val scrollYChanged: Consumer<Int>

    abstract val expandHeader: Observable<Unit>

    abstract val collapseHeader: Observable<Unit>

    /**
     * Emits two Int values, paired in an arrow Tuple2.
     */
    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>

    abstract val loaderTopMargin: Observable<Int>

    abstract val filterButtonClicked: Consumer<Unit>

    abstract val filterButtonVisible: Observable<Boolean>

    abstract val isSearching: Observable<Boolean>

    /**
     * The only member that returns a value to its caller synchronously.
     */
    abstract fun backPressed(): Boolean

    abstract val cuisineClicked: Consumer<String>

    abstract val restaurantClick: Consumer<SearchStub.RestaurantStub>

    abstract val suggestionClick: Consumer<SearchStub.SuggestionStub>

    abstract val navigateTo: Observable<SearchNavigation>

    abstract val searchFocused: Consumer<Boolean>

    abstract val isClearSearchVisible: Observable<Boolean>

    /**
     * The Int values here have the same type as the resource ids carried by SearchBarState.icon
     * and hintColor.
     */
    abstract val searchIcon: Observable<Int>

    abstract val searchTextColorHint: Observable<Int>

    abstract val requestSearchFocus: Observable<Unit>

    abstract val removeSearchFocus: Observable<Unit>

    abstract val searchQuery: Observable<String>

    abstract val allowRefresh: Observable<Boolean>

    abstract val searchStubs: Observable<List<SearchStub>>

    /**
     * Takes an arrow Option, so the sender can pass either a term or none.
     */
    abstract val externalSearchTerm: Consumer<Option<String>>

    abstract val scrollToTop: Observable<Unit>

    abstract val statusBarHeightChanged: Consumer<Int>

    abstract val bottomPadding: Observable<Int>

    abstract val loadingVisibility: Observable<Boolean>

    abstract val isEmptyMessageVisible: Observable<Boolean>

    abstract val emptyResultMessage: Observable<String>

    abstract val cartButtonVisible: Consumer<Boolean>
}
