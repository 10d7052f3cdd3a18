/*
 * Selects referral vouchers, for example when searching a cart's vouchers for one.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Voucher

internal object ReferralVoucherFilter : (Voucher) -> Boolean {
    override fun invoke(it: Voucher) = it.isReferral()
}
