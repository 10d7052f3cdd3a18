/*
 * Maps an open-action string to an enum value, falling back to UNKNOWN.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import arrow.core.Either
import common.extensions.catch
import arrow.core.getOrElse

enum class OpenAction {
    ORDER_TRACKER,
    RESTAURANT_LIST,
    COURIER_CHAT,
    UNKNOWN;

    companion object {
        /**
         * Matching uses valueOf and is exact and case-sensitive, so "order_tracker" yields UNKNOWN
         * instead of throwing.
         */
        fun safeGet(value: String): OpenAction {
            return Either
                .catch { valueOf(value) }
                .toOption()
                .getOrElse { UNKNOWN }
        }
    }
}
