package ca.lorsazo.customer.model

import arrow.core.getOrElse
import arrow.core.Try

/**
 * Reasons the API sends that are not listed here must not crash; safeLookup maps them to UNKNOWN.
 */
enum class RejectedReason {
    RESTAURANT_TAKEN_OFFLINE,
    CUSTOMER_SELF_REJECTION,
    CANCEL_REQ_BY_CUSTO,
    FRAUDULENT_ORDER,
    ORDER_INCORRECTLY_PLACED,
    MANAGEMENT_DECISION,
    RESTO_UNABLE_TO_COMPLETE,
    SKIP_UNABLE_TO_COMPLETE,
    CUSTOMER_UNREACHABLE,
    RESTO_UNREACHABLE,
    UNKNOWN;

    companion object {
        /**
         * valueOf matches exact, case-sensitive names and throws otherwise; Try catches that.
         */
        fun safeLookup(reason: String): RejectedReason {
            return Try {
                RejectedReason.valueOf(reason)
            }.getOrElse {
                UNKNOWN
            }
        }
    }
}
