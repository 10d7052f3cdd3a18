package ca.lorsazo.customer.features.order.model

import types.Either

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
    /**
     * Lookup matches constant names exactly, case included, so renaming a constant sends its
     * string to UNKNOWN.
     */
    UNKNOWN;

    companion object {
        // Falls back to UNKNOWN for names that are not constants of this enum
        fun safeLookup(reason: String): RejectedReason = Either.catch { valueOf(reason) }
            .fold({ UNKNOWN }, { it })
    }
}
