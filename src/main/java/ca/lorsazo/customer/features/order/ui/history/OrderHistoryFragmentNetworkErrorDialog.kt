/*
 * Stateless singleton no-argument function; each invoke returns the dialog built by
 * NetworkErrorDialogFragment.createDefault().
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment

// Creates the default network error dialog.
internal object OrderHistoryFragmentNetworkErrorDialog : () -> NetworkErrorDialogFragment {
    override fun invoke(): NetworkErrorDialogFragment {
        return NetworkErrorDialogFragment.createDefault()
    }
}
