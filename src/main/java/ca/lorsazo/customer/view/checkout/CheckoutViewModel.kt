/*
 * Defines the checkout screen's view-model contract as reactive streams, and passes
 * Screen.CHECKOUT to ScreenViewModel. Observable properties push state, dialogs and navigation out
 * to the view, while Consumer properties take user actions and results back in.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either

import ca.lorsazo.customer.model.OrderDetailed
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.view.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutViewModel : ScreenViewModel(Screen.CHECKOUT) {
    abstract val navigateTo: Observable<CheckoutNavigation>
    abstract val backPressed: Consumer<Unit>
    /**
     * The amount is in cents, carried as an Int.
     */
    abstract val cashLimitCents: Observable<Int>
    abstract val payButtonIsLoading: Observable<Boolean>
    abstract val restaurant: Observable<RestaurantWithMenu>
    abstract val isSavedCreditCardOutage: Observable<Boolean>
    abstract val customerTipVisible: Observable<Boolean>
    abstract val meetWithCourierVisible: Observable<Boolean>
    abstract val addVoucherVisible: Observable<Boolean>

    abstract val payButtonClicked: Consumer<Unit>
    abstract val removeAllVouchersClicked: Consumer<Unit>
    abstract val meetWithCourier: Consumer<MeetWithCourierStub>

    abstract val showVBVDialog: Observable<VBVDialogStub>
    abstract val showErrorDialog: Observable<ErrorDialogViewStub>
    /**
     * This dialog reuses the error dialog's stub type.
     */
    abstract val showStackVoucherDialog: Observable<ErrorDialogViewStub>
    abstract val showConnectionErrorDialog: Observable<Unit>

    /**
     * Takes the outcome of the dialog from showVBVDialog: Left holds a VBVError, and Right holds
     * the resulting OrderDetailed.
     */
    abstract val vbvResponse: Consumer<Either<VBVError, OrderDetailed>>
}
