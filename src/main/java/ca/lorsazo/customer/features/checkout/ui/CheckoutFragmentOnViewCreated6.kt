/*
 * Handles a connection failure at checkout. It shows a one-button alert with a fixed no-internet
 * title and a connection-error message, then reports that same message to analytics as a payment
 * error. The caller passes only Unit, so no other data comes in.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R

internal class CheckoutFragmentOnViewCreated6(
    private val fragment: CheckoutFragment
) : Function1<Unit, Unit> {

    override fun invoke(order: Unit) {
        // Without a context the message falls back to an empty string. The dialog below is then
        // skipped, but the event is still tracked with that empty text.
        val errorMessage = fragment.context?.getString(R.string.checkout_connection_error).orEmpty()
        fragment.context?.let { context ->
            MaterialAlertDialogBuilder(context).apply {
                setMessage(errorMessage)
                setTitle(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title)
                setPositiveButton(android.R.string.ok) { sDialog, _ ->
                    sDialog.dismiss()
                }
            }.create().show()
        }
        // Tracking runs whether or not the dialog was shown.
        fragment.analytics.trackEvent(GoogleTagManager.Payment.Error(errorMessage))
    }
}
