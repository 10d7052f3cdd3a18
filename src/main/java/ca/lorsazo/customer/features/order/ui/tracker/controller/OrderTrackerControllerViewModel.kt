/*
 * Abstract contract between the tracker controller screen and its logic. The view feeds Unit
 * events into the two consumers. It watches the observables for navigation events, progress
 * visibility and connection-error dialogs.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

abstract class OrderTrackerControllerViewModel : DisposableViewModel() {
    abstract val triggerNetworkCall: Consumer<Unit>
    abstract val retryButtonPressed: Consumer<Unit>
    abstract val navigateTo: Observable<OrderTrackerControllerNavigation>
    abstract val progressVisible: Observable<Boolean>
    abstract val showConnectionErrorDialog: Observable<Unit>
}
