/*
 * Holds one checkout pass card's text and image links as read from JSON, plus a visibility flag
 * that callers can change after parsing.
 */
package ca.lorsazo.customer.features.checkout.data.freedeliverypass.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the two description strings may be null; when decoded, the other five strings must be
 * present and non-null.
 */
@JsonClass(generateAdapter = true)
data class CheckoutPassData(
    @Json(name = "partner")
    val partner: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "isInactiveDescription")
    val isInactiveDescription: String?,
    @Json(name = "isActiveDescription")
    val isActiveDescription: String?,
    @Json(name = "iconUrl")
    val iconUrl: String,
    @Json(name = "backgroundImageUrl")
    val backgroundImageUrl: String,
    @Json(name = "isInactiveCTAButtonLabel")
    val isInactiveCTAButtonLabel: String,
    /**
     * Whether the switch button is shown. Mutable, and defaults to `false`
     * when not provided.
     */
    var switchButtonVisible: Boolean = false,
)
