/*
 * Lists notification statuses and parses names into them. valueOf needs the exact name, so
 * "snoozed" or any unlisted name becomes UNKNOWN instead of throwing.
 */
package ca.lorsazo.customer.notification

enum class CustomerNotificationStatus {
    UNSEEN, SNOOZED, ACKNOWLEDGED, UNKNOWN;

    companion object {
        fun safeCheck(type: String): CustomerNotificationStatus {
            return try {
                valueOf(type)
            } catch (exception: Throwable) {
                UNKNOWN
            }
        }
    }
}
