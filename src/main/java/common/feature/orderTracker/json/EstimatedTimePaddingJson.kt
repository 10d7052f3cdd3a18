/*
 * Holds the start and end padding as whole minutes and turns them into klock TimeSpan values for
 * the EstimatedTimePadding model.
 */
package common.feature.orderTracker.json

import com.soywiz.klock.TimeSpan
import common.feature.orderTracker.model.EstimatedTimePadding
import kotlinx.serialization.Serializable

@Serializable
data class EstimatedTimePaddingJson(
    val start: Long,
    val end: Long
) {
    // start and end are stored in minutes
    fun toModel(): EstimatedTimePadding {
        // Each value is multiplied by 60000 to get milliseconds, so a start of 5 becomes
        // TimeSpan(300000.0), five minutes.
        return EstimatedTimePadding(
            start = TimeSpan(start * 60000.0),
            end = TimeSpan(end * 60000.0)
        )
    }
}
