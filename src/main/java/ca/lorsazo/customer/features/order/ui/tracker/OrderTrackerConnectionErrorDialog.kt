/*
 * Shows a Material alert dialog for a connection error. Its retry and exit buttons each push a
 * Unit event into the fragment's view model and then dismiss the dialog. Taking Unit lets it be
 * used directly as a handler for a Unit-valued event.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R

class OrderTrackerConnectionErrorDialog(
    private val fragment: OrderTrackerFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // A fragment that is not attached has a null context, so the dialog is skipped without
        // error.
        fragment.context?.also { context ->
            MaterialAlertDialogBuilder(context)
                .setMessage(fragment.getString(R.string.aot_connection_error_message))
                .setPositiveButton(
                    R.string.aot_connection_error_retry,
                    { di, _ ->
                        fragment.vm.retryButtonClicked.accept(Unit)
                        // The view model is notified before the dialog is dismissed.
                        di.dismiss()
                    }
                )
                .setNegativeButton(
                    R.string.aot_connection_error_exit,
                    { di, _ ->
                        fragment.vm.exitButtonClicked.accept(Unit)
                        di.dismiss()
                    }
                )
                .show()
        }
    }
}
