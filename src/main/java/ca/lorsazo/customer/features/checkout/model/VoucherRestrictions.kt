/*
 * Lists the voucher restriction kinds, and from() maps a raw key onto one of them, with DEFAULT as
 * the catch-all result.
 */
package ca.lorsazo.customer.features.checkout.model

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
        // Unknown or missing keys fall back to DEFAULT
        fun from(key: String?): VoucherRestrictions {
            return runCatching {
                // The `!!` throws on a null key, and valueOf matches names exactly and
                // case-sensitively, so "daterangerestriction" yields DEFAULT.
                valueOf(key!!)
            }.getOrDefault(DEFAULT)
        }
    }
}
