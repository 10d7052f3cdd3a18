/*
 * Keeps a voucher only when its isReferral flag is true.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.checkout.model.Voucher

internal object ReferralVoucherFilter : Function1<Voucher, Boolean> {

    override fun invoke(voucher: Voucher): Boolean = voucher.isReferral
}
