package ca.lorsazo.customer.shim.payment

/**
 * Enum identifying the reason for the balance change. PURCHASE, DISCRETIONARY, WELCOME_BONUS,
 * TIER_CHANGE, REDEMPTION, REDEMPTION_ROLLBACK, OTHER, UNKNOWN
 */
enum class ChangeType {
    PURCHASE,
    DISCRETIONARY,
    TIER_CHANGE,
    WELCOME_BONUS,
    REDEMPTION,
    REDEMPTION_ROLLBACK,
    OTHER,
    UNKNOWN;

    companion object {
        /**
         * Any name that doesn't exactly match a constant, including a case mismatch, gives UNKNOWN
         * instead of throwing.
         */
        fun safeCheck(type: String) = try {
            valueOf(type)
        } catch (e: Throwable) {
            UNKNOWN
        }
    }
}
