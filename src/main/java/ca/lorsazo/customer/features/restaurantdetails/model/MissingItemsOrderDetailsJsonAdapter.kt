/*
 * Converts server JSON for a missing-items order into domain models through a Moshi adapter
 * object. Moshi parses the payload into the nested JSON classes and then calls fromJson, which
 * maps each line item and each of its options. The order id is passed down so that each item's key
 * joins it with that item's JSON hash. Serializing back to JSON throws.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import common.model.PriceCategory

internal object MissingItemsOrderDetailsJsonAdapter {

    /**
     * A null completionTime becomes None, and an item whose options are absent gets an empty list.
     */
    @FromJson
    fun fromJson(json: MissingItemsOrderDetailsJson):MissingItemsOrderDetails {
        val orderId = json.orderId
        return MissingItemsOrderDetails(
            orderId,
            json.restaurantShortName,
            json.orderNumber,
            json.centsTotal,
            json.completionTime.toOption(),
            json.lineItems.map { deserializeItem(it, orderId) }
        )
    }

    // Serialization back to JSON is not supported.
    @ToJson
    fun toJson(value: MissingItemsOrderDetails): MissingItemsOrderDetailsJson {
        throw NotImplementedError()
    }

    /**
     * The key relies on the data class hashCode over all item fields, nested options included. Two
     * line items in one order with identical content therefore get the same key. For example,
     * order "A1" and hash 42 give "A142".
     */
    private fun deserializeItem(json: MissingItemsOrderDetailsItemJson, orderId: String): MissingItemsOrderItem {
        return MissingItemsOrderItem(
            json.id,
            json.quantity,
            json.name,
            json.specialInstructions,
            json.options?.map { deserializeOption(json.id, it) }.orEmpty(),
            json.notes,
            // Item key built from the order id and the item's content hash
            "$orderId${json.hashCode()}",
            PriceCategory.from(json.priceCategory)
        )
    }

    /**
     * Each option stores its parent item's JSON id, not the generated item key.
     */
    private fun deserializeOption(parentItemId: String, json: MissingItemsOrderDetailsItemOptionJson): MissingItemsOrderItemOption {
        return MissingItemsOrderItemOption(
            parentItemId,
            json.optionGroup,
            json.optionItem,
            json.quantity,
            json.notes
        )
    }

    /**
     * Moshi's generated adapters parse these classes, and a nullable property is null when its
     * JSON value is null or missing.
     */
    @JsonClass(generateAdapter = true)
    data class MissingItemsOrderDetailsJson(
        val orderId: String,
        val orderNumber: Int,
        val restaurantShortName: String,
        val centsTotal: Int,
        val completionTime: Long?,
        val lineItems: List<MissingItemsOrderDetailsItemJson>,
    )

    @JsonClass(generateAdapter = true)
    data class MissingItemsOrderDetailsItemJson(
        val id: String,
        val quantity: Int,
        val name: String,
        val specialInstructions: String?,
        val notes: String?,
        val options: List<MissingItemsOrderDetailsItemOptionJson>?,
        val priceCategory: String,
    )

    @JsonClass(generateAdapter = true)
    data class MissingItemsOrderDetailsItemOptionJson(
        val optionGroup: String,
        val optionItem: String,
        val quantity: Int,
        val notes: String?
    )
}
