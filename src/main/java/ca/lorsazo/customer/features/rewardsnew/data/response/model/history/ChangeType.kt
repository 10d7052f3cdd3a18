/*
 * Defines the rewards history change kinds and converts a raw name to one, with a logged fallback
 * to UNKNOWN.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import ca.lorsazo.customer.logging.logs.Timber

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
        fun safeCheck(type: String): ChangeType {
            return try {
                // The match is exact and case-sensitive, so "purchase" falls back to UNKNOWN.
                ChangeType.valueOf(type)
            } catch (e: Exception) {
                Timber.e("New Change Type detected that is not updated on FE ${e.message}")
                UNKNOWN
            }
        }
    }
}
