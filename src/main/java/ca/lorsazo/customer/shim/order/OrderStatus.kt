/*
 * Order lifecycle states, parsed from strings by safeLookup.
 */
package ca.lorsazo.customer.shim.order

enum class OrderStatus {
    PENDING,
    ACCEPTED,
    CANCELLED,
    REJECTED,
    COMPLETED,
    AWAITING_PAYMENT,
    UNKNOWN,
    ;

    companion object {
        /**
         * The match is exact and case-sensitive, so "pending" or any unlisted name yields UNKNOWN
         * rather than throwing.
         */
        fun safeLookup(orderStatus: String): OrderStatus = try {
            OrderStatus.valueOf(orderStatus)
        } catch (t: Throwable) {
            OrderStatus.UNKNOWN
        }
    }
}
