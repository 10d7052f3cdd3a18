/*
 * Moshi decodes JSON into the generated OrderItemJson class and then calls fromJson to turn it
 * into an OrderItem. Most fields map one to one, and a few nullable JSON fields get defaults.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.shim.restaurant.ItemOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import common.model.PriceCategory

object OrderItemJsonAdapter {

    @FromJson
    fun fromJson(json: OrderItemJson): OrderItem {
        // Null options become an empty list and null instructions become an empty string, so a
        // decoded item never holds null for either. A null priceCategory becomes UNKNOWN; any
        // other string goes through PriceCategory.from.
        return OrderItem(
            menuItemId = json.menuItemId,
            id = json.id,
            name = json.name,
            quantity = json.quantity,
            subtotal = json.subtotal,
            totalDiscounts = json.totalDiscounts,
            options = json.options ?: emptyList(),
            specialInstructions =
                when (val option = Option.fromNullable(json.specialInstructions)) {
                    is None -> ""
                    is Some -> option.t
                },
            priceEach = json.priceEach,
            total = json.total,
            priceCategory = json.priceCategory?.run(PriceCategory.Companion::from) ?: PriceCategory.UNKNOWN
        )
    }

    @ToJson
    fun toJson(value: OrderItem): OrderItemJson {
        TODO()
    }

    /**
     * Mirrors the wire fields. priceCategory stays a raw string here until fromJson converts it.
     */
    @JsonClass(generateAdapter = true)
    data class OrderItemJson(
        val menuItemId: String,
        val id: String,
        val name: String,
        val quantity: Int,
        val subtotal: Long,
        val totalDiscounts: Long,
        val options: List<ItemOption>?,
        val specialInstructions: String?,
        val priceEach: Long,
        val total: Long,
        val priceCategory: String?,
    )
}
