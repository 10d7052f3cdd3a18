/*
 * Holds a points change amount and whether it is confirmed, read from JSON by Moshi.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsDelta(
    @Json(name = "value")
    val value: Int,
    val isConfirmed: Boolean
)
