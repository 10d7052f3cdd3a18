/*
 * Parses a string into a constant by its exact name, and any name that valueOf rejects, including
 * a case mismatch, becomes UNKNOWN.
 */
package ca.lorsazo.customer.features.cart.model

enum class Content {
    AMOUNT_RESTRICTIONS,
    STACKED_ALCOHOL_RESTRICTION,
    UNKNOWN;

    companion object {
        fun safeCheck(value: String): Content {
            return try {
                valueOf(value)
            } catch (e: Throwable) {
                Content.UNKNOWN
            }
        }
    }
}
