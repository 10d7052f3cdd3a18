/*
 * Converts SkipAnalyticsPayload to and from a flat snake_case JSON class, turning nullable ids
 * into Option and enums into strings.
 */
package ca.lorsazo.customer.analytics.payloads

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/** Handles serialization/deserialization of [SkipAnalyticsPayload] as json */
object SkipAnalyticsJsonAdapter {
    @FromJson
    fun fromJson(json: SkipAnalyticsJson): SkipAnalyticsPayload {
        // Event type matches by key first, so "order" gives ORDER; "ORDER" then matches by enum
        // name; anything else makes valueOf throw, as does an unknown promotion name.
        return SkipAnalyticsPayload(
            eventType = EventType.values().firstOrNull { it.key == json.event_type } ?: EventType.valueOf(json.event_type),
            clientFingerPrint = json.client_finger_print,
            restaurantId = json.restaurant_id,
            promotionId = json.promotion_id.toOption(),
            orderId = json.order_id.toOption(),
            userId = json.user_id.toOption(),
            promotions = json.promotions.map { PromotionType.valueOf(it) })
    }

    @ToJson
    fun toJson(value: SkipAnalyticsPayload): SkipAnalyticsJson {
        // Event type is written as its key, so a payload read from "ORDER" is written back as
        // "order"; promotions are written by enum name, which valueOf reads back.
        return SkipAnalyticsJson(event_type = value.eventType.key,
            client_finger_print = value.clientFingerPrint,
            restaurant_id = value.restaurantId,
            promotion_id = value.promotionId.orNull(),
            order_id = value.orderId.orNull(),
            user_id = value.userId.orNull(),
            promotions = value.promotions.map { it.toString() }.toTypedArray())
    }

    /**
     * Moshi generates this class's adapter; field names match the JSON keys.
     */
    @JsonClass(generateAdapter = true)
    data class SkipAnalyticsJson(
        val event_type: String,
        val client_finger_print: String,
        val restaurant_id: String,
        val promotion_id: String?,
        val order_id: String?,
        val user_id: String?,
        val promotions: Array<String>
    )
}
