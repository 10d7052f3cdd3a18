/*
 * Lists notification types and parses names into them. Only exact enum names match, so
 * "rewards_tier_upgrade" or any unlisted name yields UNKNOWN.
 */
package ca.lorsazo.customer.notification

enum class CustomerNotificationType {
    REWARDS_TIER_UPGRADE, REWARDS_ONBOARDING_TOUR, UNKNOWN;

    companion object {
        fun safeCheck(type: String): CustomerNotificationType {
            return try {
                valueOf(type)
            } catch (exception: Throwable) {
                UNKNOWN
            }
        }
    }
}
