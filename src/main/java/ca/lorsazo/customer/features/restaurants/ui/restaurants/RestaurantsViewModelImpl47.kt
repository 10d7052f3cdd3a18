/*
 * Starts the load performance trace tagged with the first current address's city, then asks the
 * restaurant service to refresh. The one-shot subscription is kept in the view model's
 * disposables.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.restaurants.data.RestaurantPerformanceType
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

internal class RestaurantsViewModelImpl47(
  private val viewModel: RestaurantsViewModelImpl,
  private val currentAddressObs: Observable<Address>,
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
        val disposables = viewModel.disposables
        disposables +=
            currentAddressObs
                .take(1)
                .subscribe { address ->
                  viewModel.performanceTracer.startPerformanceTracer(
                      RestaurantPerformanceType.STEP_TWO_LOAD_TRACE,
                      address.city,
                  )
                }
        // The refresh is requested right away, whether or not an address has arrived yet.
        viewModel.restaurantService.refreshRestaurants()
  }
}
