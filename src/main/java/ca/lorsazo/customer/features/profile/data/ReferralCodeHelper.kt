/*
 * Implements IReferralCodeHelper by filtering an order's vouchers on isReferral.
 */
package ca.lorsazo.customer.features.profile.data

import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.order.model.OrderDetailed

/**
 * Checks whether an order carries at least one referral voucher.
 */
class ReferralCodeHelper : IReferralCodeHelper {

    override fun getHasReferralCode(order: OrderDetailed): Boolean {
        // A null voucher list becomes None and yields false, and an empty list, or one with no
        // referral voucher, also yields false.
        return order.vouchers
            .toOption()
            .map { it.filter { voucher: Voucher -> voucher.isReferral } }
            .map { it.isNotEmpty() }
            .getOrElse { false }
    }
}
