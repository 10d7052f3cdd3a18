/*
 * Contract for starting and stopping performance traces by type; when callers omit them, city
 * defaults to "UNKNOWN" and count to 0.
 */
package ca.lorsazo.customer.features.restaurants.performance

import ca.lorsazo.customer.features.restaurants.data.RestaurantPerformanceType

interface IRestaurantPerformanceTracerDelegate {
  fun startPerformanceTracer(traceName: RestaurantPerformanceType, city: String = "UNKNOWN", count: Int = 0)
  fun stopPerformanceTracer(traceName: RestaurantPerformanceType)
  fun stopAllPerformanceTracers()
}
