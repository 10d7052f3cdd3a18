/*
 * True when the voucher reports itself as a referral.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Voucher

internal object VoucherIsReferral : (Voucher) -> Boolean {
  override fun invoke(v1: Voucher): Boolean =
    v1.isReferral()
}
