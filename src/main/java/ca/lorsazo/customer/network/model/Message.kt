/*
 * JSON body with two required, non-null strings: error and message.
 */
package ca.lorsazo.customer.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    val error: String,
    val message: String
)
