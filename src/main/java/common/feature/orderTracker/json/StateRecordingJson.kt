/*
 * Serializable recording of an order's state records with their start time.
 */
package common.feature.orderTracker.json

import kotlinx.serialization.Serializable

@Serializable
data class StateRecordingJson(
    val startTime: Long,
    val orderNumber: String,
    val records: List<StateRecordJson>
)
