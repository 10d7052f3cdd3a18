/*
 * Picks the work for each combined update of query, initial-state flag, ready flag and order type.
 * An empty query only moves the state machine, and a non-empty query starts one of two searches.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Tuple4

import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class SearchViewModelImplObserveSearchEvents(private val viewModel: SearchViewModelImpl) :
    Function1<Tuple4<String, Boolean, Boolean, OrderType?>, ObservableSource<*>> {

    override fun invoke(tuple: Tuple4<String, Boolean, Boolean, OrderType?>): ObservableSource<*> {
        val query = tuple.a
        val isInitialState = tuple.b
        val isReadyToSearch = tuple.c
        val orderType = tuple.d
        return when {
            // An empty query outside the initial state resets to it, and an empty query already in
            // it moves on to ready-to-search.
            query.isEmpty() && !isInitialState -> {
                Observable.fromCallable {
                    viewModel.stateMachine.goToInitialState()
                }
            }
            query.isEmpty() && isInitialState -> {
                Observable.fromCallable {
                    viewModel.stateMachine.goToReadyToSearch()
                }
            }
            // The order-type-aware restaurant search runs only past the initial state and when
            // ready to search.
            query.isNotEmpty() && !isInitialState && isReadyToSearch -> {
                viewModel.searchRestaurants(query, orderType)
            }
            else -> {
                // Any other non-empty case, such as typing while still in the initial state,
                // searches restaurants and cuisines without the order type.
                viewModel.searchRestaurantsAndCuisines(query)
            }
        }
    }

}
