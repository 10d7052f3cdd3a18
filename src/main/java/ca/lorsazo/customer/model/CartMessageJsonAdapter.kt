/*
 * Moshi calls the @FromJson method to turn the raw JSON message shape into a CartMessage, wrapping
 * nullable text in an Option and passing content through Content.safeCheck.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

@Suppress("unused")
object CartMessageJsonAdapter {

    @FromJson
    fun fromJson(json: CartMessageJson): CartMessage = CartMessage(
            type = json.type,
            text = json.text.toOption(),
            content = Content.safeCheck(json.content)
    )

    @JsonClass(generateAdapter = true)
    data class CartMessageJson(
            val type: String,
            val text: String?,
            val content: String
    )
}
