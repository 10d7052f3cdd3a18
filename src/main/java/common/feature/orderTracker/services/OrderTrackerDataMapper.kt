/*
 * Converts decoded tracking JSON into the tracking model by calling the JSON's toModel extension,
 * so it can be passed wherever a plain function is expected.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.OrderTrackerDataJson
import common.feature.orderTracker.model.OrderTrackerData

/**
 * Maps tracking data JSON to its model
 */
internal object OrderTrackerDataMapper : (OrderTrackerDataJson) -> OrderTrackerData {

    override fun invoke(
        json: OrderTrackerDataJson
    ): OrderTrackerData = with(json) {
        toModel()
    }
}
