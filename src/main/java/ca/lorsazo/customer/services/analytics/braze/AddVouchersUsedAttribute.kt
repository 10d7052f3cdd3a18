/*
 * Function object that appends one voucher string to the Braze user's VouchersUsed custom
 * attribute array when invoked, e.g. via Braze.getUser.
 */
package ca.lorsazo.customer.services.analytics.braze

import ca.lorsazo.customer.services.analytics.braze.BrazeManager.BrazeCustomAttributes

import com.braze.BrazeUser

internal class AddVouchersUsedAttribute(private val voucher: String) : (BrazeUser) -> Unit {
   override fun invoke(user: BrazeUser) {
      user.addToCustomAttributeArray(BrazeCustomAttributes.VouchersUsed.raw, voucher)
   }
}
