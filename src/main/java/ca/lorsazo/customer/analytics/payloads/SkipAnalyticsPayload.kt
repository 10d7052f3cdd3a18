/*
 * Holds one analytics event. Type, fingerprint and restaurant are required; promotion, order and
 * user IDs default to None, and promotions default to an empty list.
 */
package ca.lorsazo.customer.analytics.payloads

import arrow.core.None
import arrow.core.Option

data class SkipAnalyticsPayload(
    val eventType: EventType,
    val clientFingerPrint: String,
    val restaurantId: String,
    val promotionId: Option<String> = None,
    val orderId: Option<String> = None,
    val userId: Option<String> = None,
    var promotions: List<PromotionType> = emptyList()
)
