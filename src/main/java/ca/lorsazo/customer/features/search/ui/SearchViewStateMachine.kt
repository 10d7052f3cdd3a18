/*
 * Holds the current search screen state and publishes every change to it. Each goTo method builds
 * one SearchViewState and passes it to updateState. The assignment there fires the observable
 * delegate, which pushes the value into a BehaviorRelay. updates() exposes that relay, while
 * state() reads the field directly. The refreshing and searching transitions copy the current
 * state's content into the new state.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.data.NonEmptyList
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.properties.Delegates

class SearchViewStateMachine {

    /**
     * Assigning this property is the only path into the relay. The delegate forwards every new
     * value, even one equal to the old. The cast widens the initial value's type so later
     * assignments may hold any SearchViewState.
     */
    private var state: SearchViewState by Delegates.observable(
            SearchViewState.InactiveSearch.Initial as SearchViewState
    ) { _, _, newValue -> stateChangesRelay.accept(newValue) }

    /**
     * Seeded with the initial state, so a subscriber gets a value at once. It is declared after
     * state, which works because the delegate callback runs only on later assignments, not on
     * initialization.
     */
    private val stateChangesRelay = BehaviorRelay.createDefault(state)

    /**
     * Serialises writes, so relay emissions follow the order of assignment.
     */
    @Synchronized
    private fun updateState(newState: SearchViewState) {
        state = newState
    }

    fun state(): SearchViewState = state

    /**
     * A new subscriber first receives the latest state, then later changes. Consecutive equal
     * states are dropped.
     */
    fun updates(): Observable<SearchViewState> = stateChangesRelay.distinctUntilChanged()

    fun goToInitialState() = updateState(SearchViewState.InactiveSearch.Initial)

    fun goToLoadingSuggestedSearches() =
        updateState(SearchViewState.InactiveSearch.LoadingSuggestedSearches)

    fun goToSuggestedSearchesFailed(message: String) =
        updateState(SearchViewState.InactiveSearch.SuggestedSearchesFailed(message))

    /**
     * Passes the current state's content along, so the refreshing state carries what the previous
     * state held.
     */
    fun goToRefreshingSuggestedSearches() =
        updateState(SearchViewState.InactiveSearch.RefreshingSuggestedSearches(state.content))

    fun goToSuggestedSearches(
            recentSearches: List<SearchStub.RecentSearchStub>,
            cuisines: List<SearchStub.SuggestionStub>
    ) = updateState(SearchViewState.InactiveSearch.SuggestedSearches(recentSearches, cuisines))

    fun goToReadyToSearch() =
        updateState(SearchViewState.ActiveSearch.ReadyToSearch)

    fun goToSearchingRestaurantsAndCuisines() =
        updateState(SearchViewState.ActiveSearch.SearchingRestaurantsAndCuisines(state().content))

    fun goToSearchingRestaurants() =
        updateState(SearchViewState.ActiveSearch.SearchingRestaurants(state().content))

    fun goToSearchPreview(
            cuisines: List<SearchStub.CuisineStub>,
            restaurants: List<SearchStub>,
            query: String
    ) = updateState(SearchViewState.ActiveSearch.SearchPreview(cuisines, restaurants, query))

    fun goToSearchGotNoResults(message: String) =
        updateState(SearchViewState.ActiveSearch.SearchGotNoResults(message))

    fun goToRefreshingSearchResult() =
        updateState(SearchViewState.ActiveSearch.RefreshingSearchResult(state.content))

    fun goToSearchResult(restaurants: NonEmptyList<SearchStub>) =
        updateState(SearchViewState.ActiveSearch.SearchResult(restaurants))

    fun goToSearchFailed(message: String) =
        updateState(SearchViewState.ActiveSearch.SearchFailed(message))
}
