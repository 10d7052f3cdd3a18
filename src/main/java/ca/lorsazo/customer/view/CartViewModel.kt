/*
 * Contract for the cart screen, registered under the cart screen for analytics. Observables carry
 * state out to the view, including rows, title, checkout state, navigation, alerts, messages and
 * progress. Consumers take user actions back in, such as removing an item, checkout, back presses
 * and acknowledging alcohol restrictions.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.OrderItem
import ca.lorsazo.customer.services.analytics.Screen

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CartViewModel : ScreenViewModel(Screen.CART) {
    abstract val cart: Observable<Cart>
    abstract val cartRows: Observable<List<CartRows>>
    abstract val restaurantTitle: Observable<String>
    abstract val removeCartItem: Consumer<OrderItem>
    abstract val prepareCheckoutClicked: Consumer<Unit>
    abstract val addMoreItemsClicked: Consumer<Unit>
    abstract val navigateTo: Observable<CartNavigation>
    /**
     * Receives the outcome of a navigation, which is either empty or carries an order item.
     */
    abstract val onNavigationResult: Consumer<Option<OrderItem>>
    abstract val shouldAllowCheckout: Observable<Boolean>
    abstract val checkoutButtonText: Observable<String>
    abstract val showContactlessAlcoholModal: Observable<AlcoholInstructionsParams>
    abstract val showContactlessAlcoholModalError: Observable<Unit>
    abstract val showProgressBar: Observable<Boolean>
    abstract val setProgress: Consumer<Boolean>
    abstract val backPressed: Consumer<Unit>
    abstract val acknowledgeAlcoholRestrictions: Consumer<Boolean>
    abstract val messages: Observable<List<String>>
    abstract val proceedWithCheckout: Consumer<Unit>
    abstract val showAlerts: Observable<CartAlerts>
}
