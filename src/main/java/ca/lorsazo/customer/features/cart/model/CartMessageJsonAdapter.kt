/*
 * Maps parsed CartMessageJson into CartMessage, turning the raw content string into a Content
 * value through Content.safeCheck.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CartMessageJsonAdapter {
    @ToJson
    fun toJson(value: CartMessage): CartMessageJson {
        TODO()
    }

    @FromJson
    fun fromJson(json: CartMessageJson): CartMessage =
        CartMessage(
            type = json.type,
            text = json.text,
            content = Content.safeCheck(json.content),
            params = json.params ?: emptyMap()
        )

    @JsonClass(generateAdapter = true)
    data class CartMessageJson(
        val type: String,
        val text: String?,
        val content: String,
        val params: Map<String, String>?
    )
}
