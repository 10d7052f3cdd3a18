/*
 * Gates suggestion results on the current view state, shaped for flatMap. Each result arrives
 * paired with a state, and the result is re-emitted only when that state is not an active search.
 */
package ca.lorsazo.customer.view.search

import arrow.core.Either
import ca.lorsazo.customer.services.RestaurantSearchError
import ca.lorsazo.customer.ui.adapters.SearchStub
import io.reactivex.Observable
import io.reactivex.functions.Function

object ResultsUnlessSearching :
    Function<Pair<Either<RestaurantSearchError, List<SearchStub.SuggestionStub>>, SearchViewState>, Observable<Either<RestaurantSearchError, List<SearchStub.SuggestionStub>>>> {

    override fun apply(it: Pair<Either<RestaurantSearchError, List<SearchStub.SuggestionStub>>, SearchViewState>): Observable<Either<RestaurantSearchError, List<SearchStub.SuggestionStub>>> {
        val (result, state) = it

        // The empty observable emits nothing and then completes, so these suggestions cannot reach
        // subscribers during an active search. Errors are dropped too, because the Either is never
        // inspected.
        return if (state is SearchViewState.ActiveSearch) {
            Observable.empty()
        } else {
            Observable.just(result)
        }
    }
}
