/*
 * Converts decoded order tracker animation JSON into an OrderTrackerAnimation model through the
 * JSON type's toModel extension.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.OrderTrackerAnimationJson
import common.feature.orderTracker.model.OrderTrackerAnimation

internal object OrderTrackerAnimationModelMapper : (OrderTrackerAnimationJson) -> OrderTrackerAnimation {
    override fun invoke(animation: OrderTrackerAnimationJson): OrderTrackerAnimation  = animation.toModel()
}
