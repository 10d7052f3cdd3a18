/*
 * Lists order statuses; safeLookup maps a name to its constant and any name valueOf rejects to
 * UNKNOWN.
 */
package ca.lorsazo.customer.features.order.model

enum class Status {
    ASSIGNED_PENDING_ACCEPTED,
    UNASSIGNED,
    ASSIGNED,
    ACCEPTED,
    IN_TRANSIT,
    PARKING,
    ARRIVED,
    ENTERED,
    COMPLETED,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "in_transit" yields UNKNOWN.
         */
        fun safeLookup(status: String): Status {
            return try {
                status.let { Status.valueOf(it) }
            } catch (ex: Throwable) {
                UNKNOWN
            }
        }
    }
}
