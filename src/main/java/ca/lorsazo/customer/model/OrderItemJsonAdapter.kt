/*
 * Builds OrderItem from the JSON shape OrderItemJson through a Moshi @FromJson method. Fields that
 * may be absent or null in JSON are replaced with defaults, so OrderItem never holds null options
 * or instructions.
 */
package ca.lorsazo.customer.model

import arrow.core.Option
import arrow.core.getOrElse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object OrderItemJsonAdapter {

    /**
     * A null options list becomes an empty list and null instructions become "", while every other
     * field is copied unchanged.
     */
    @FromJson
    fun fromJson(json: OrderItemJson): OrderItem {

        val item = OrderItem(
                menuItemId = json.menuItemId,
                id = json.id,
                name = json.name,
                quantity = json.quantity,
                subtotal= json.subtotal,
                totalDiscounts = json.totalDiscounts,
                options = if (json.options != null) json.options else listOf(),
                specialInstructions = Option.fromNullable(json.specialInstructions).getOrElse{""},
                priceEach = json.priceEach,
                total = json.total
        )

        return item
    }

    /**
     * Only options and specialInstructions are nullable; if any other field is missing or null,
     * the generated adapter throws instead of producing an item.
     */
    @JsonClass(generateAdapter = true)
    data class OrderItemJson(val menuItemId: String,
                             val id: String,
                             val name: String,
                             val quantity: Int,
                             val subtotal: Int,
                             val totalDiscounts: Int,
                             val options: List<ItemOption>?,
                             val specialInstructions: String?,
                             val priceEach: Int,
                             val total: Int)

}
