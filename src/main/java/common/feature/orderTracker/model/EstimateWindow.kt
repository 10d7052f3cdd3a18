/*
 * Represents a time window with a start, an estimated moment and an end.
 */
package common.feature.orderTracker.model

import com.soywiz.klock.DateTime

data class EstimateWindow(
    val start: DateTime,
    val estimated: DateTime,
    val end: DateTime
) {

    /**
     * Subtracts padding.start and adds padding.end, so a 12:00 estimate with 10 and 20 minute
     * padding spans 11:50 to 12:20.
     */
    constructor(estimated: DateTime, padding: EstimatedTimePadding) : this(
        start = estimated - padding.start,
        estimated = estimated,
        end = estimated + padding.end
    )

}
