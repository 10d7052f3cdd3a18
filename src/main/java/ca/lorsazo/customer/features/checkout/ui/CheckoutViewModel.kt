/*
 * Declares the contract between the checkout screen and its logic, tied to the CHECKOUT analytics
 * screen through ScreenViewModel. The view pushes user actions into the RxJava Consumer members
 * and subscribes to the Observable members for state, dialogs and navigation. A subclass decides
 * how those inputs become outputs. Skippay state and gift card redemption are exposed as LiveData
 * instead of Observables, and several members are suspend functions that callers must invoke from
 * a coroutine.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.features.checkout.model.VBVError
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierStub
import ca.lorsazo.customer.features.checkout.ui.stubs.ErrorDialogViewStub
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.checkout.ui.stubs.VBVDialogStub
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutViewModel : ScreenViewModel(Screen.CHECKOUT)  {

    /**
     * Typed as Consumer<Any>, so the view can push any click value without mapping it first.
     */
    abstract val payButtonClicked: Consumer<Any>
    
    abstract val meetWithCourier: Consumer<MeetWithCourierStub>

    abstract val showVBVDialog: Observable<VBVDialogStub>

    abstract val backPressed: Consumer<Unit>

    abstract val navigateTo: Observable<CheckoutNavigation>

    abstract val reloadOnPaymentError: Consumer<Unit>

    abstract val paymentProcessCanceled: Consumer<Unit>

    /**
     * Receives the card verification outcome as one value: the Left side holds a VBVError, the
     * Right side the placed OrderDetailed.
     */
    abstract val vbvResponse: Consumer<Either<VBVError, OrderDetailed>>

    abstract fun courierChatAuthentication()

    abstract val showConnectionErrorDialog: Observable<Unit>

    abstract val showErrorDialog: Observable<ErrorDialogViewStub>

    abstract val menuOutOfStockErrorClicked: Consumer<Unit>

    abstract val removeAllVouchersClicked: Consumer<Any>

    /**
     * If this emits, the user needs to remove all vouchers and try to pay again.
     */
    abstract val showStackVoucherDialog: Observable<ErrorDialogViewStub>

    /**
     * Declared as MutableLiveData rather than LiveData, so holders of the view model can write
     * Skippay state as well as observe it.
     */
    abstract val skippayViewState: MutableLiveData<SkippayViewState>

    abstract val isSavedCreditCardOutage: Observable<Boolean>

    abstract val cashLimitCents: Observable<Int>

    abstract val payButtonIsLoading: Observable<Boolean>

    abstract val eligibleCardsList: Observable<List<EligibleCard>>

    abstract val highlightSavingsDetails: Observable<HighlightSavingsDetails>
    abstract val meetWithCourierVisible: Observable<Boolean>
    abstract val addVoucherVisible: Observable<Boolean>
    abstract val customerTipVisible: Observable<Boolean>

    abstract fun fetchEligibleCardsList()
    /**
     * Suspends the caller until the subclass produces the total for the given value.
     */
    abstract suspend fun fetchOrderTotal(value: Long): Double
    abstract fun storeCostCode(skipPayToggle: Boolean, value: String, paymentType: Boolean)
    abstract fun onSkipPayToggleChange(enabled: Boolean, allowance: Long)
    /**
     * Suspends until the subclass answers with one Boolean derived from the pass flag and the two
     * amounts; note the minimum is passed in cents as a Double.
     */
    abstract suspend fun observeAccountStatus(hasDeliveryPass: Boolean, orderSubTotal: Double, orderMinimumCents: Double): Boolean
    abstract fun giftCardViewIsVisible(): Boolean
    /**
     * The gift card screen redeemed a card for [amount] cents (null once the screen's result is
     * cleared): the customer's credit is reloaded and isGiftCardRedeemed turns true.
     */
    abstract fun getRedeemedGiftCard(amount: Long?)
    abstract val isGiftCardRedeemed: LiveData<Boolean>
    abstract fun partnerOffersIsVisible(): Boolean
    /**
     * Returns null when there is no pass data, so callers must handle that case.
     */
    abstract suspend fun fetchSavingsPassDetails(): CheckoutPassData?

    abstract val restaurant: Observable<RestaurantWithMenu>

}
