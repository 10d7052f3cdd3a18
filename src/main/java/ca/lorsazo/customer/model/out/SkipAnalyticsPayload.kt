/*
 * Holds one analytics event for a restaurant and client fingerprint; the promotion, order and user
 * ids default to None.
 */
package ca.lorsazo.customer.model.out

import arrow.core.None
import arrow.core.Option

data class SkipAnalyticsPayload(
    val eventType: EventType,
    val clientFingerPrint: String,
    val restaurantId: String,
    val promotionId: Option<String> = None,
    val orderId: Option<String> = None,
    val userId: Option<String> = None,
)
