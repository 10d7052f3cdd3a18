/*
 * Holds the current SearchViewState and publishes every change to it as an Rx stream. Each goTo
 * method builds its target state and passes it to updateState, whose assignment fires the
 * observable delegate, which pushes the new value into the relay. The relay replays its latest
 * value, so subscribers to updates() get the current state first, then later changes, with
 * consecutive equal states dropped. The loading and refreshing transitions copy content from the
 * state being left, so what they show depends on which state was current when they were called.
 */
package ca.lorsazo.customer.view.search

import arrow.data.NonEmptyList
import ca.lorsazo.customer.ui.adapters.SearchStub
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.properties.Delegates

/** State machine class responsible for updating, exposing and publishing changes to the
 * SearchViewState as well as holding its state.
 */
class SearchViewStateMachine {

    // Declared before the relay, which is seeded with the current state
    private var state: SearchViewState by Delegates.observable(SearchViewState.InactiveSearch.Initial as SearchViewState) { _, _, newValue ->
        stateChangesRelay.accept(newValue)
    }

    /**
     * Seeded with the initial state, so a subscriber that arrives before any transition still
     * receives Initial.
     */
    internal val stateChangesRelay: BehaviorRelay<SearchViewState> = BehaviorRelay.createDefault(state)

    /**
     * Reads the current value directly, without going through the relay.
     */
    fun state(): SearchViewState = state

    //region Updates for state exposure
    fun updates(): Observable<SearchViewState> = stateChangesRelay.distinctUntilChanged()

    //endregion

    //region Updates for inactive states
    fun goToInitialState() =
        updateState(SearchViewState.InactiveSearch.Initial)

    fun goToSuggestedSearches(suggestions: NonEmptyList<SearchStub.SuggestionStub>) =
        updateState(SearchViewState.InactiveSearch.SuggestedSearches(suggestions))

    fun goToSuggestedSearchesFailed(message: String) =
        updateState(SearchViewState.InactiveSearch.SuggestedSearchesFailed(message))

    fun goToLoadingSuggestedSearches() =
        updateState(SearchViewState.InactiveSearch.LoadingSuggestedSearches)

    fun goToRefreshingSuggestedSearches() =
        updateState(SearchViewState.InactiveSearch.RefreshingSuggestedSearches(state.content))

    //endregion

    //region Updates for active search
    fun goToReadyToSearch() =
        updateState(SearchViewState.ActiveSearch.ReadyToSearch)

    /**
     * Takes plain lists, which may be empty, whereas goToSearchResult requires a NonEmptyList.
     */
    fun goToSearchPreview(
        cuisines: List<SearchStub.CuisineStub>,
        restaurants: List<SearchStub>) =
        updateState(SearchViewState.ActiveSearch.SearchPreview(cuisines, restaurants))

    fun goToSearchResult(restaurants: NonEmptyList<SearchStub>) =
        updateState(SearchViewState.ActiveSearch.SearchResult(restaurants))

    fun goToSearchFailed(message: String) =
        updateState(SearchViewState.ActiveSearch.SearchFailed(message))

    fun goToSearchGotNoResults(message: String) =
        updateState(SearchViewState.ActiveSearch.SearchGotNoResults(message))

    fun goToSearchingRestaurants() =
        updateState(SearchViewState.ActiveSearch.SearchingRestaurants(state().content))

    fun goToSearchingRestaurantsAndCuisines() =
        updateState(SearchViewState.ActiveSearch.SearchingRestaurantsAndCuisines(state().content))

    fun goToRefreshingSearchResult() =
        updateState(SearchViewState.ActiveSearch.RefreshingSearchResult(state.content))

    //endregion

    @Synchronized
    private fun updateState(newState: SearchViewState) {
        // The setter publishes to the relay, so this lock also keeps the relay's emissions in the
        // same order as the assignments.
        state = newState
    }
}
