/*
 * Maps the flat JSON record of a missing-items order onto the domain MissingItemsOrder. Moshi
 * first reads MissingItemsOrderJson, then hands it to the @FromJson function to convert.
 */
package ca.lorsazo.customer.model

import arrow.core.Option
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MissingItemsOrderJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class MissingItemsOrderJson(
        val orderId: String,
        val orderNumber: Int,
        val restaurantShortName: String,
        val alcoholDelivery: Boolean,
        val hasOrderIssue: Boolean,
        val hasAdjustment: Boolean,
        val centsTotal: Long,
        val completionTime: Long?
    )

    /**
     * Arguments are positional, so restaurantShortName comes before orderNumber here. A null
     * completionTime becomes None; any value becomes Some.
     */
    @FromJson
    fun fromJson(json: MissingItemsOrderJson) =
        MissingItemsOrder(
            json.orderId,
            json.restaurantShortName,
            json.orderNumber,
            json.alcoholDelivery,
            json.hasOrderIssue,
            json.hasAdjustment,
            json.centsTotal,
            Option.fromNullable(json.completionTime)
        )
}
