package ca.lorsazo.customer.features.order.model

import java.time.ZonedDateTime

/**
 * Padding is in milliseconds: toInstant adds it to the time's epoch milliseconds.
 */
data class RequestTime(
    val time: ZonedDateTime,

    // Padding to add onto the time
    val padding: Long
) {
    override fun toString(): String {
        return "RequestTime(time=$time, padding=$padding)"
    }
}
