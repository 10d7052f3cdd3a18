/*
 * Pairs a message type string with a nested action object, both required in the JSON.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesTileAction(
    @Json(name = "messageType") val messageType: String,
    @Json(name = "action") val action: ActionOnMessages,
)
