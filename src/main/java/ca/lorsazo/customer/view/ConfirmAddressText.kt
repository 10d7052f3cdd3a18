/*
 * Returns the same string resource id on every call, taking no input.
 */
package ca.lorsazo.customer.view

import com.lorretor.lorsazo_android.R

internal object ConfirmAddressText :
  () -> Int {
  override fun invoke() = R.string.fam_confirm_address
}
