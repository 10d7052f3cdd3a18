/*
 * Starts the data-update performance trace, then asks the restaurant service to refresh. It pairs
 * the latest restaurant list with the current address and reports the address city and the
 * restaurant count to the view model's performance tracer.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.restaurants.data.RestaurantPerformanceType
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

internal class RestaurantsViewModelImpl46(
  private val viewModel: RestaurantsViewModelImpl,
  private val currentAddressObs: Observable<Address>,
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
        // The subscription is added to the view model's disposables, so it shares that container's
        // lifetime.
        val disposables = viewModel.disposables
        disposables +=
            Observables.combineLatest(
                viewModel.restaurantService.getRestaurants(),
                currentAddressObs,
            ) { restaurants, address ->
              Pair(restaurants, address)
            }
                .take(1)
                .subscribe { (restaurants, address) ->
                  viewModel.performanceTracer.startPerformanceTracer(
                      RestaurantPerformanceType.STEP_TWO_UPDATE_DATA_TRACE,
                      address.city,
                      restaurants.size,
                  )
                }
        // The refresh is requested after the subscription is made, and does not wait for the trace
        // to start.
        viewModel.restaurantService.refreshRestaurants()
  }
}
