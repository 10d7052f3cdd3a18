package com.lorretor.lorsazo_android.model.ordertracker.events

import common.model.Coordinates

/**
 * Event payload carrying the courier's coordinates; EVENT_NAME identifies this event.
 */
class LocationUpdate(
  val coordinates: Coordinates,
) {
  companion object {
    const val EVENT_NAME = "location_update"
  }
}
