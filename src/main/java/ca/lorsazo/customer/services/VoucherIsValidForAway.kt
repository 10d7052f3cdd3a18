/*
 * Returns isValid, and the mapper uses it to drop valid referral vouchers.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Voucher

internal object VoucherIsValidForAway : (Voucher) -> Boolean {
  override fun invoke(v1: Voucher): Boolean =
    v1.isValid
}
