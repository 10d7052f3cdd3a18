/*
 * Names the restriction a voucher failed, with DEFAULT as the fallback.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.identity

enum class VoucherRestrictions {
    CouponsUsedRestriction,
    DateRangeRestriction,
    FirstTimeCustomerRestriction,
    OrderSubtotalRestriction,
    OrderTypeRestriction,
    RestaurantRestriction,
    StackableRestriction,
    RestaurantGroupRestriction,
    ActiveHoursRestriction,
    DeliveryZoneRestriction,
    DEFAULT;
    companion object {
        /**
         * A null key throws inside Try, and so does a name valueOf rejects, such as "dateRange",
         * since matching is case-sensitive. Both fold to DEFAULT, while "DateRangeRestriction"
         * maps to its own constant.
         */
        fun safeCheck(key: String?): VoucherRestrictions =
            Try { key?.let { valueOf(it) } ?: throw NullPointerException() }
                .fold({ DEFAULT }, ::identity)
    }
}
