package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment

// Creates the default network error dialog shown when a reorder fails.
internal object OrderHistoryFragmentReorderNetworkErrorDialog : () -> NetworkErrorDialogFragment {
    /**
     * Builds the same default dialog as the general network error case.
     */
    override fun invoke(): NetworkErrorDialogFragment {
        return NetworkErrorDialogFragment.createDefault()
    }
}
