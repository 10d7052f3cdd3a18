/*
 * Declares the order tracker view model: observable streams for navigation, progress and error
 * dialogs, plus consumers that take retry and network-call triggers.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OrderTrackerControllerViewModel : DisposableViewModel() {
    abstract val navigateTo: Observable<OrderTrackerControllerNavigation>
    abstract val progressVisible: Observable<Boolean>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val retryButtonPressed: Consumer<Unit>
    abstract val triggerNetworkCall: Consumer<Unit>
}
