/*
 * Lets Moshi turn the MissingItemsOrderJson wire shape into the domain MissingItemsOrder by
 * copying each field across; writing in the other direction throws.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object MissingItemsOrderJsonAdapter {
    @FromJson
    fun fromJson(json: MissingItemsOrderJson) = with(json) {
        // The arguments are positional, so they must follow MissingItemsOrder's constructor order;
        // here restaurantShortName comes before orderNumber, unlike in the JSON class.
        MissingItemsOrder(
            orderId,
            restaurantShortName,
            orderNumber,
            alcoholDelivery,
            hasOrderIssue,
            hasAdjustment,
            centsTotal,
            completionTime
        )
    }

    // Only reading is supported.
    @ToJson
    fun toJson(value: MissingItemsOrder): MissingItemsOrderJson {
        throw NotImplementedError()
    }

    @JsonClass(generateAdapter = true)
    data class MissingItemsOrderJson(
        val orderId: String,
        val orderNumber: Int,
        val restaurantShortName: String,
        val alcoholDelivery: Boolean,
        val hasOrderIssue: Boolean,
        val hasAdjustment: Boolean,
        val centsTotal: Long,
        val completionTime: Long?,
    )
}
