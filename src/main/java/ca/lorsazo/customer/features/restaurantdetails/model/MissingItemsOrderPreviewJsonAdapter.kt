/*
 * Converts the JSON form of a missing-items order preview into the app's model using Moshi adapter
 * methods. Moshi first decodes the nested data classes with generated adapters, then calls the
 * @FromJson method that matches the parameter type. The preview conversion reuses the line-item
 * conversion for each element. Taxes arrive as a map from name to amount and are turned into typed
 * tax items.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.order.model.Tax
import ca.lorsazo.customer.features.other.model.LineItemType

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

import kotlin.NotImplementedError

public object MissingItemsOrderPreviewJsonAdapter {
    @FromJson
    public fun fromJson(json: MissingItemsOrderPreviewJson): MissingItemsOrderPreview =
        with(json) {
            MissingItemsOrderPreview(
                adjustmentId = adjustmentId,
                currency = currency,
                total = total,
                subtotal = subtotal,
                lineItems = lineItems.map(::fromJson),
                taxes = taxes.map { (type, amount) ->
                    MissingItemsOrderPreviewTaxItem(Tax.safeLookup(type), amount)
                }.filter {
                    // Entries whose key resolves to Tax.UNKNOWN_TAX are dropped, so the resulting
                    // list can be shorter than the map.
                    it.type != Tax.UNKNOWN_TAX
                }
            )
        }

    @ToJson
    public fun toJson(
        value: MissingItemsOrderPreview,
    ): MissingItemsOrderPreviewJson =
        throw NotImplementedError()

    /**
     * Because this overload takes OrderIssueItemJson, lineItems.map(::fromJson) resolves to it
     * rather than to the preview overload.
     */
    @FromJson
    public fun fromJson(json: OrderIssueItemJson): MissingItemsOrderPreviewLineItem =
        with(json) {
            // lineItemId is stored as id, and the raw type string is mapped through
            // LineItemType.safeLookup.
            MissingItemsOrderPreviewLineItem(
                id = lineItemId,
                total = total,
                quantity = quantity,
                type = LineItemType.safeLookup(type),
                optionGroup = optionGroup,
                optionItem = optionItem
            )
        }

    @ToJson
    public fun toJson(
        value: MissingItemsOrderPreviewLineItem,
    ): OrderIssueItemJson =
        throw NotImplementedError()

    /**
     * The generated adapter binds JSON keys to these property names, so the names must match the
     * incoming keys.
     */
    @JsonClass(generateAdapter = true)
    public data class MissingItemsOrderPreviewJson(
        val adjustmentId: String,
        val currency: String,
        val total: Int?,
        val subtotal: Int?,
        val lineItems: List<OrderIssueItemJson>,
        val taxes: Map<String, Int?>
    )

    @JsonClass(generateAdapter = true)
    public data class OrderIssueItemJson(
        val lineItemId: String,
        val total: Int?,
        val quantity: Int,
        val type: String,
        val optionGroup: String?,
        val optionItem: String?,
        val notes: String?
    )
}
