/*
 * Contract for the reorder dialog's view model. The view feeds in the dialog parameters and three
 * click signals, and observes the two texts plus the click events, each tagged with the dialog's
 * ReorderDialogType.
 */
package ca.lorsazo.customer.features.order.ui.reorder

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.dialogs.ReorderDialogParams
import ca.lorsazo.customer.dialogs.ReorderDialogType
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ReorderDialogViewModel : DisposableViewModel() {
    abstract val params: Consumer<ReorderDialogParams>
    abstract val cancelClicked: Consumer<Unit>
    abstract val mainActionClicked: Consumer<Unit>
    abstract val secondaryActionClicked: Consumer<Unit>
    abstract val titleText: Observable<String>
    abstract val secondaryActionText: Observable<String>
    /**
     * Each emission carries the ReorderDialogType from the params last pushed.
     */
    abstract val onMainActionClicked: Observable<ReorderDialogType>
    abstract val onSecondaryActionClicked: Observable<ReorderDialogType>
    abstract val onCancelClicked: Observable<ReorderDialogType>
}
