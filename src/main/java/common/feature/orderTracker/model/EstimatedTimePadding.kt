/*
 * Holds the spans that EstimateWindow subtracts before an estimate and adds after it.
 */
package common.feature.orderTracker.model

import com.soywiz.klock.TimeSpan

data class EstimatedTimePadding(
    val start: TimeSpan,
    val end: TimeSpan
)
