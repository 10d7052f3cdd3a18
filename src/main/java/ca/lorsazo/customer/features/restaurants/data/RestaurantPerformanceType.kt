/*
 * Lists the load and data-update trace kinds for performance measurement.
 */
package ca.lorsazo.customer.features.restaurants.data

enum class RestaurantPerformanceType {
    STEP_TWO_LOAD_TRACE,
    STEP_TWO_UPDATE_DATA_TRACE,
}
