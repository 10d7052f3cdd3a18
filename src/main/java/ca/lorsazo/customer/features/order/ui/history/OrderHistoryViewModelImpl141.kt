/*
 * Reacts to a failed reorder-cart load by logging it, hiding the reorder progress indicator, then
 * asking the view for a connection error dialog.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.logging.logs.Timber

internal class ReorderErrorHandler(private val viewModel: OrderHistoryViewModelImpl) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.Forest.e(e, "error creating reorder cart")
        viewModel.reorderProgressVisibilityRelay.accept(false)
        viewModel.showConnectionErrorDialogRelay.accept(Unit)
    }
}
