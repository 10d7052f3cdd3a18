/*
 * Holds the status string of an action on messages, read from key status.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionOnMessages(
    @Json(name = "status") val status: String,
)
