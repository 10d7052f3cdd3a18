/*
 * Deserializes the NonDelcoOnItsWay payload into an OrderTrackerEvent.NonDelcoOnItsWay that
 * carries only the driving start time.
 */
package common.json

import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
data class NonDelcoOnItsWayJson(
    val orderNumber: Int,
    val startedDrivingTime: Long
) {
    fun toModel(): OrderTrackerEvent.NonDelcoOnItsWay {
        return OrderTrackerEvent.NonDelcoOnItsWay(
            startedDrivingTime = startedDrivingTime
        )
    }
}
