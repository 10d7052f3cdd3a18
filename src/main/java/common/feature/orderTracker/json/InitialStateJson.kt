/*
 * Serializable starting snapshot of a tracked order: its number, worker types, optional order type
 * and locations, and a connection-error flag.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.WorkType
import common.json.CoordinatesJson
import kotlinx.serialization.Serializable

/**
 * Decoding requires orderNumber, workers and connectionError; the nullable fields are optional and
 * default to null.
 */
@Serializable
data class InitialStateJson(
    val orderNumber: String,
    val workers: Set<WorkType>,
    val orderType: String? = null,
    val customerLocation: CoordinatesJson? = null,
    val restaurantLocation: CoordinatesJson? = null,
    val connectionError: Boolean,
)
