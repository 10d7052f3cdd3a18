/*
 * Courier event that passes all seven constructor arguments unchanged to Courier and adds only its
 * EVENT_NAME constant. Any code that accepts a Courier can take it.
 */
package com.lorretor.lorsazo_android.model.ordertracker.events

import com.lorretor.lorsazo_android.model.ordertracker.Courier

class CourierJobsChanged(
  id: String,
  name: String,
  totalDeliveries: Int,
  joinDate: Long,
  location: Courier.Location?,
  jobs: List<Courier.Job>,
  deliveryZoneIds: Set<String>,
) : Courier(id, name, totalDeliveries, joinDate, location, jobs, deliveryZoneIds) {
  companion object {
    const val EVENT_NAME = "order_courier_jobs_changed"
  }
}
