/*
 * Serializable record of an id and offset, with the initial and processing states defaulting to
 * null when absent.
 */
package common.feature.orderTracker.json

import kotlinx.serialization.Serializable

@Serializable
data class StateRecordJson(
    val id: Int,
    val offset: Long,
    val initialState: InitialStateJson? = null,
    val processingState: ProcessingStateJson? = null
)
