/*
 * Converts between the CartItemOption domain model and CartItemOptionJson, a flat holder whose
 * four fields are read and written under matching JSON names. Moshi calls toJson before writing
 * and fromJson after parsing, so CartItemOption itself needs no JSON annotations.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.CartItemOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CartItemOptionJsonAdapter {

    @ToJson
    fun toJson(model: CartItemOption): CartItemOptionJson =
        CartItemOptionJson(
            optionGroup = model.optionGroup,
            optionItem = model.optionItem,
            quantity = model.quantity,
            priceEach = model.priceEach,
        )

    @FromJson
    fun fromJson(json: CartItemOptionJson): CartItemOption =
        CartItemOption(
            optionGroup = json.optionGroup,
            optionItem = json.optionItem,
            quantity = json.quantity,
            priceEach = json.priceEach,
        )

    /**
     * All four properties are non-null, so a JSON null or a missing key fails parsing before any
     * CartItemOption is built.
     */
    @JsonClass(generateAdapter = true)
    data class CartItemOptionJson(
        @Json(name = "optionGroup") val optionGroup: String,
        @Json(name = "optionItem") val optionItem: String,
        @Json(name = "quantity") val quantity: Int,
        @Json(name = "priceEach") val priceEach: Long,
    )
}
