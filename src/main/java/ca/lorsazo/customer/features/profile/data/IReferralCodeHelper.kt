/*
 * Abstraction for deciding whether an order contains a referral voucher.
 */
package ca.lorsazo.customer.features.profile.data

import ca.lorsazo.customer.features.order.model.OrderDetailed

interface IReferralCodeHelper {

    fun getHasReferralCode(order: OrderDetailed): Boolean
}
