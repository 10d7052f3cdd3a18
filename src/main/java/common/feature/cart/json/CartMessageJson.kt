/*
 * Holds a cart message as read by kotlinx.serialization and turns it into the CartMessage model,
 * parsing content through Content.from.
 */
package common.feature.cart.json

import common.model.CartMessage
import common.model.Content
import kotlinx.serialization.Serializable

@Serializable
data class CartMessageJson(
    val type: String,
    val text: String?,
    val content: String
) {
    fun toModel(): CartMessage {
        return CartMessage(
            type,
            text,
            Content.from(content)
        )
    }
}
