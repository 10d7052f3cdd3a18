/*
 * Represents a restaurant summaries load as loading, succeeded with a value, or failed by network
 * error or uncovered address.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.`in`.RestaurantSummaries

sealed class RestaurantSummariesState {
    object Loading : RestaurantSummariesState()
    data class Success(val value: RestaurantSummaries) : RestaurantSummariesState()
    sealed class Error : RestaurantSummariesState() {
        object Network : Error()
        object AddressNotCovered : Error()
    }
}
