/*
 * Returns the voucher's isValid flag, which gates the referral-applied message.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Voucher

internal object VoucherIsValid : (Voucher) -> Boolean {
  override fun invoke(v1: Voucher): Boolean =
    v1.isValid
}
