/*
 * Maps the JSON key messagesForUser to a nullable field, so a response may carry no fee messages.
 */
package ca.lorsazo.customer.features.variableservicefee.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariableServiceFeeResponse(

    @Json(name = "messagesForUser")
    val serviceFeeMessagesForUser: ServiceFeeMessagesForUser?
)
