/*
 * Keeps Firebase Performance traces for the two step-two types, created once when the object is
 * built, and starts or stops them by type. Attributes are attached just before a trace starts.
 */
package ca.lorsazo.customer.features.restaurants.performance

import ca.lorsazo.customer.features.restaurants.data.RestaurantPerformanceType
import ca.lorsazo.customer.features.restaurants.data.RestaurantPerformanceType.STEP_TWO_LOAD_TRACE
import ca.lorsazo.customer.features.restaurants.data.RestaurantPerformanceType.STEP_TWO_UPDATE_DATA_TRACE
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance

class RestaurantPerformanceTracerDelegate : IRestaurantPerformanceTracerDelegate {

  /**
   * Only the two types added in init have entries; any other type looks up null and the safe calls
   * skip it.
   */
  private val traces: MutableMap<RestaurantPerformanceType, Trace> = mutableMapOf()

  init {
    traces[STEP_TWO_LOAD_TRACE] = FirebasePerformance.getInstance().newTrace("STEP_2_LOAD")
    traces[STEP_TWO_UPDATE_DATA_TRACE] = FirebasePerformance.getInstance().newTrace("STEP_2_UPDATE_DATA")
  }

  override fun startPerformanceTracer(
    traceName: RestaurantPerformanceType,
    city: String,
    count: Int
  ) {
    traces[traceName]?.apply {
      putAttribute("city", city)
      // Only the update-data trace records the item count; the load trace gets the city alone.
      if (traceName == STEP_TWO_UPDATE_DATA_TRACE) {
        putAttribute("count", count.toString())
      }
      start()
    }
  }

  override fun stopAllPerformanceTracers() {
    // Stops both stored traces one after the other, whichever of them was started.
    traces[STEP_TWO_LOAD_TRACE]?.stop()
    traces[STEP_TWO_UPDATE_DATA_TRACE]?.stop()
  }

  override fun stopPerformanceTracer(traceName: RestaurantPerformanceType) {
    traces[traceName]?.stop()
  }
}
