/*
 * Lists the voucher restriction names and parses a name into one of them, falling back to DEFAULT
 * when nothing matches.
 */
package common.model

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
    PaymentRestriction,
    CouponNotEnabled,
    CustomerUsedRestriction,
    AlcoholDelivery,
    RemovedVoucher,
    DEFAULT;

    companion object {
        fun from(string: String): VoucherRestrictions {
            return try {
                // Matching is exact and case-sensitive, so "dateRangeRestriction" throws and falls
                // back to DEFAULT.
                enumValueOf(string)
            } catch (t: Throwable) {
                DEFAULT
            }
        }
    }
}
