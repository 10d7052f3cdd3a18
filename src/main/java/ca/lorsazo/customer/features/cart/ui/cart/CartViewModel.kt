/*
 * Declares the contract between the cart screen and its logic: the view pushes events into the
 * RxJava Consumer inputs and subscribes to the Observable outputs for text, rows, flags, dialogs
 * and navigation. Subclasses must supply every member, and the constructor fixes the screen as
 * Screen.CART.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Option
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams
import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CartViewModel : ScreenViewModel(Screen.CART) {

    abstract val proceedWithCheckout: Consumer<Unit>
    abstract val prepareCheckoutClicked: Consumer<Unit>
    abstract val onNavigationResult: Consumer<Any>

    abstract val checkoutButtonText: Observable<String>
    abstract val cart: Observable<Cart>
    /**
     * Each emission is a complete list built from the CartRow kinds.
     */
    abstract val cartRow: Observable<List<CartRow>>
    abstract val shouldAllowCheckout: Observable<Boolean>
    /**
     * Unlike most members, requestedTime and orderType are plain values read on access rather than
     * streams, and requestedTime may be null.
     */
    abstract val requestedTime: Long?
    abstract val backPressed: Consumer<Unit>
    abstract val navigateTo: Observable<CartNavigation>
    abstract val orderType: OrderType
    /**
     * The element type is nullable, so an emission can carry no params.
     */
    abstract val showContactlessAlcoholModal: Observable<AlcoholInstructionsParams?>
    abstract val acknowledgeAlcoholRestrictions: Consumer<Unit>
    abstract val showContactlessAlcoholModalError: Observable<Unit>
    abstract val removeCartItem: Consumer<OrderItemModel>
    abstract val removeCartFreeItem: Consumer<FreeItemModel>
    abstract val showProgressBar: Observable<Boolean>
    abstract val showRfoWarning: Observable<Option<CheckoutViewModel.RfoWarning>>
    abstract val showNetworkErrorDialog: Observable<Pair<String, String>>
    abstract val restaurantTitle: Observable<String>
    abstract val alcoholRestrictionDialogClosedEvent: Consumer<Unit>
    abstract val showAlerts: Observable<CartAlerts>
    abstract val addMoreItemsClicked: Consumer<Unit>
}
