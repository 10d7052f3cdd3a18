/*
 * Converts the raw missing-items preview JSON into the MissingItemsOrderPreview model. Moshi first
 * parses the payload into the nested Json data classes, then these @FromJson methods map them
 * across, with fromJson handing each line item to deserializeItem. Nullable amounts become
 * options, and a zero amount is treated the same as an absent one.
 */
package ca.lorsazo.customer.model.`in`

import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.Tax
import ca.lorsazo.customer.model.out.LineItemType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MissingItemsOrderPreviewJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class MissingItemsOrderPreviewJson(
        val currency: String,
        val total: Int?,
        val subtotal: Int?,
        val lineItems: List<OrderIssueItemJson>,
        val taxes: Map<String, Int?>
    )

    @JsonClass(generateAdapter = true)
    data class OrderIssueItemJson(
        val lineItemId: String,
        val total: Int?,
        val quantity: Int,
        val type: String,
        val optionGroup: String?,
        val optionItem: String?,
        val notes: String?
    )

    /**
     * Zero filtering means a total of 0 and a missing total both become None, while 1250 stays
     * Some(1250). Tax keys are resolved through Tax.safeLookup, and entries that resolve to
     * Tax.UNKNOWN_TAX are dropped after mapping, so unrecognised keys vanish instead of failing
     * the parse.
     */
    @FromJson
    fun fromJson(json: MissingItemsOrderPreviewJson): MissingItemsOrderPreview =
        MissingItemsOrderPreview(
            currency = json.currency,
            total = json.total.toOption().filter { it != 0 },
            subtotal = json.subtotal.toOption().filter { it != 0 },
            lineItems = json.lineItems.map(::deserializeItem),
            taxes = json.taxes.map { (key, value) ->
                MissingItemsOrderPreviewTaxItem(Tax.safeLookup(key), value.toOption().filter { it != 0 })
            }.filter { it.type != Tax.UNKNOWN_TAX }
        )

    /**
     * The type string goes through LineItemType.safeLookup, and both option fields become options,
     * with null becoming None.
     */
    @FromJson
    fun deserializeItem(json: OrderIssueItemJson): MissingItemsOrderPreviewLineItem =
        MissingItemsOrderPreviewLineItem(
            id = json.lineItemId,
            total = json.total.toOption().filter { it != 0 },
            quantity = json.quantity,
            type = LineItemType.safeLookup(json.type),
            optionGroup = json.optionGroup.toOption(),
            optionItem = json.optionItem.toOption()
        )
}
