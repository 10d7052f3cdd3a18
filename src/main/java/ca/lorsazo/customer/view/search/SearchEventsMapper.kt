/*
 * Routes each combined input of query, focus, show-all flag and order type to one of two things: a
 * deferred state-machine transition or a search observable from the view model.
 */
package ca.lorsazo.customer.view.search

import arrow.core.Tuple4
import ca.lorsazo.customer.model.OrderType
import io.reactivex.Observable
import io.reactivex.functions.Function

class SearchEventsMapper(val impl: SearchViewModelImpl) :
    Function<Tuple4<String, Boolean, Boolean, OrderType>, Observable<out Any>> {
    // a = query, b = isFocused, c = showAllRestaurants, d = order type
    override fun apply(it: Tuple4<String, Boolean, Boolean, OrderType>): Observable<out Any> =
        with(it) {
            // Branches are tried in order. An empty, unfocused query resets the state, and an
            // empty, focused one readies the search. A non-empty, unfocused query with show-all
            // set searches restaurants by order type. Anything else, such as ("piz", true, false,
            // d), searches restaurants and cuisines.
            when {
                a.isEmpty() && b == false -> Observable.fromCallable(GoToInitialStateCall(this@SearchEventsMapper))
                a.isEmpty() && b == true -> Observable.fromCallable(
                    GoToReadyToSearchCall(
                        this@SearchEventsMapper
                    )
                )
                a.isNotEmpty() && b == false && c -> impl.searchRestaurants(a, d)
                else -> impl.searchRestaurantsAndCuisines(a)
            }
        }
}
