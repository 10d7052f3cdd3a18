/*
 * Moshi adapter that converts between the snake_case SkipAnalyticsJson wire shape and
 * SkipAnalyticsPayload. Moshi's generated adapter handles the inner JSON class. fromJson and
 * toJson then map the fields one by one, turning nullable strings into Option values and back, and
 * mapping the event type to and from its key.
 */
package ca.lorsazo.customer.model.out

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object SkipAnalyticsJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class SkipAnalyticsJson(
        val event_type: String,
        val client_finger_print: String,
        val restaurant_id: String,
        val promotion_id: String?,
        val order_id: String?,
        val user_id: String?
    )

    /**
     * The event type is the EventType whose key equals event_type. If none matches, enumValueOf
     * retries it as a constant name and throws IllegalArgumentException when that also fails.
     */
    @FromJson
    fun fromJson(json: SkipAnalyticsJson) = SkipAnalyticsPayload(
        eventType = EventType.values().firstOrNull { it.key == json.event_type } ?: enumValueOf(json.event_type),
        clientFingerPrint = json.client_finger_print,
        restaurantId = json.restaurant_id,
        promotionId = json.promotion_id.toOption(),
        orderId = json.order_id.toOption(),
        userId = json.user_id.toOption()
    )

    /**
     * Writes eventType's key rather than its name, so fromJson's key lookup can read it back.
     */
    @ToJson
    fun toJson(value: SkipAnalyticsPayload) = SkipAnalyticsJson(
        event_type = value.eventType.key,
        client_finger_print = value.clientFingerPrint,
        restaurant_id = value.restaurantId,
        promotion_id = value.promotionId.orNull(),
        order_id = value.orderId.orNull(),
        user_id = value.userId.orNull()
    )
}
