/*
 * Models loading restaurant summaries as a closed set of states: loading, one of two error kinds,
 * or success holding the summaries with an OrderType.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.shim.order.OrderType

sealed class RestaurantSummariesState {
    object Loading : RestaurantSummariesState()

    sealed class Error : RestaurantSummariesState() {
        object Network : Error()
        object AddressNotCovered : Error()
    }

    data class Success(
        val value: RestaurantSummaries,
        val orderType: OrderType
    ) : RestaurantSummariesState()
}
