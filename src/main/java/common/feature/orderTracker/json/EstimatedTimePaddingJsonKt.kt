/*
 * Builds the minute-based JSON form from an EstimatedTimePadding model, the reverse of
 * EstimatedTimePaddingJson.toModel.
 */
@file:JvmName("EstimatedTimePaddingJsonKt")

package common.feature.orderTracker.json

import common.feature.orderTracker.model.EstimatedTimePadding

internal fun EstimatedTimePaddingJson.Companion.from(model: EstimatedTimePadding): EstimatedTimePaddingJson {
    // toLong cuts off any fraction, so 90,000 ms (1.5 minutes) is stored as 1 and seconds are lost
    // on a round trip.
    return EstimatedTimePaddingJson(
        start = (model.start.milliseconds / 60_000).toLong(),
        end = (model.end.milliseconds / 60_000).toLong()
    )
}
