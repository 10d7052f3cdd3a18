/*
 * Contract between the order tracker screen and its view model: the screen pushes load and retry
 * events into the Consumers and observes the progress, connection-error and navigation streams.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OrderTrackerControllerViewModel : DisposableViewModel() {
    abstract val triggerNetworkCall: Consumer<Unit>
    abstract val retryButtonPressed: Consumer<Unit>
    abstract val progressVisible: Observable<Boolean>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val navigateTo: Observable<OrderTrackerControllerNavigation>
}
