/*
 * Moshi adapter that maps MissingItemsSubmissionRequest to and from a JSON shape that differs only
 * in holding locale as a String. Moshi calls fromJson after it reads that shape, and toJson before
 * it writes it.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.order.model.OrderIssueItem
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object MissingItemsSubmissionRequestJsonAdapter {
    @FromJson fun fromJson(json: MissingItemsSubmissionRequestJson): MissingItemsSubmissionRequest =
        with(json) { MissingItemsSubmissionRequest(
            adjustmentId, customerId, orderId, type, lineItems, notes,
            LocaleUtilities.toLocale(locale)
        ) }

    @ToJson fun toJson(value: MissingItemsSubmissionRequest): MissingItemsSubmissionRequestJson =
        with(value) { MissingItemsSubmissionRequestJson(
            adjustmentId, customerId, orderId, type, lineItems, notes, locale?.toString()
        ) }

    /**
     * Mirrors the request field for field, with locale kept as a plain String.
     */
    @JsonClass(generateAdapter = true) data class MissingItemsSubmissionRequestJson(
        val adjustmentId: String?,
        val customerId: String?,
        val orderId: String,
        val type: String,
        val lineItems: List<OrderIssueItem>,
        val notes: String?,
        val locale: String?
    )
}
