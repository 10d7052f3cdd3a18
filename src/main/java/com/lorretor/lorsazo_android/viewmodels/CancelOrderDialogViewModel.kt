/*
 * Contract for the cancel order dialog's view model. Consumers take inputs from the screen, such
 * as payment type, restaurant, status, id and button clicks, and Observables emit what to show:
 * texts, button states, progress and error dialogs. It extends DisposableViewModel, and
 * implementations must supply every stream.
 */
package com.lorretor.lorsazo_android.viewmodels

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.shim.order.OrderStatus
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CancelOrderDialogViewModel : DisposableViewModel() {

    abstract val isCashPayment: Consumer<Boolean>

    abstract val restaurantName: Consumer<String>

    abstract val orderStatus: Consumer<OrderStatus>

    abstract val orderId: Consumer<String>

    abstract val actionButtonClicked: Consumer<Unit>

    abstract val dismissButtonClicked: Consumer<Unit>

    abstract val titleText: Observable<String>

    abstract val messageText: Observable<String>

    abstract val actionButtonText: Observable<String>

    abstract val dismissButtonText: Observable<String>

    abstract val actionButtonEnabled: Observable<Boolean>

    abstract val dismissButtonEnabled: Observable<Boolean>

    /**
     * Carries the dialog's exit as a CancelOrderDialogNavigation case.
     */
    abstract val navigateTo: Observable<CancelOrderDialogNavigation>

    abstract val showUnknownErrorDialog: Observable<Unit>

    abstract val showConnectionErrorDialog: Observable<Unit>

    abstract val showProgressBar: Observable<Boolean>
}
