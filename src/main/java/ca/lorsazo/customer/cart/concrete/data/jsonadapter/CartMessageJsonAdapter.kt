/*
 * Turns a parsed CartMessageJson into a CartMessage domain model for Moshi, passing content
 * through Content.safeCheck and copying type and text as read.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.Content
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CartMessageJsonAdapter {

    @FromJson fun fromJson(json: CartMessageJson) = with(json) {
        // A missing or null params object becomes an empty map, so callers never receive null
        // params.
        CartMessage(type, text, Content.safeCheck(content), params.orEmpty())
    }

    @ToJson fun toJson(value: CartMessage): CartMessageJson {
        TODO()
    }

    @JsonClass(generateAdapter = true)
    data class CartMessageJson(
        val type: String,
        val text: String?,
        val content: String,
        val params: Map<String, String>?
    )
}
