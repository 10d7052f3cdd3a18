/*
 * Rx consumer that shows a dialog with the home_os_not_supported title and body on each emission.
 * Its positive button opens the order-online browser page, and its negative button closes the
 * activity.
 */
package ca.lorsazo.customer.fragments

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R

import io.reactivex.functions.Consumer

internal class UnsupportedOsDialogConsumer(
  internal val fragment: HomeFragment
) : Consumer<Unit> {
  override fun accept(
    t: Unit
  ) {
    // Not cancelable, so a back press or an outside touch cannot dismiss it; the user must press a
    // button, and both finish the activity.
    MaterialAlertDialogBuilder(fragment.requireContext())
        .setCancelable(false)
        .setTitle(R.string.home_os_not_supported_title)
        .setMessage(R.string.home_os_not_supported_body)
        .setPositiveButton(R.string.home_os_not_supported_order_online,
            OrderOnlineClickListener(this))
        .setNegativeButton(android.R.string.ok, UnsupportedOsFinishListener(
            this))
        .show()
  }
}
