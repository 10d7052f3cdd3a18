/*
 * Declares what a cart screen's view model must provide. It exposes Observable streams that the
 * screen subscribes to for cart data, dialogs, progress and navigation. It also exposes Consumer
 * inputs that the screen pushes user events into. Passing Screen.CART to ScreenViewModel ties
 * every implementation to that screen. orderType and requestedTime are plain values read directly
 * rather than streams.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.Option
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.CartRfoOffers
import ca.lorsazo.customer.features.cart.ui.cart.CartNavigation
import ca.lorsazo.customer.features.cart.ui.cart.model.CartAlerts
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOrderItem
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Pair

abstract class CartViewModel : ScreenViewModel(Screen.CART) {
  abstract val cart: Observable<Cart>
  abstract val orderItems: Observable<List<CartOrderItem>>
  abstract val restaurantTitle: Observable<String>
  abstract val checkoutButtonText: Observable<String>
  abstract val shouldAllowCheckout: Observable<Boolean>
  abstract val showNetworkErrorDialog: Observable<Pair<String, String>>
  abstract val showAlerts: Observable<CartAlerts>
  abstract val amountAwayFromFreeDelivery: Observable<Long>
  abstract val referralBonus: Observable<Pair<Long, Long>>
  abstract val highlightSavingsDetails: Observable<HighlightSavingsDetails>
  abstract val orderType: OrderType
  abstract val navigateTo: Observable<CartNavigation>
  abstract val showProgressBar: Observable<Boolean>
  /**
   * This is nullable, so having no requested time is shown as null.
   */
  abstract val requestedTime: Long?
  abstract val onNavigationResult: Consumer<Option<OrderItem>>
  /**
   * Inputs typed Consumer<Any> accept any object as the event signal.
   */
  abstract val addMoreItemsClicked: Consumer<Any>
  abstract val prepareCheckoutClicked: Consumer<Any>
  abstract val backPressed: Consumer<Any>
  abstract val removeCartItem: Consumer<OrderItem>
  abstract val removeCartFreeItem: Consumer<OrderItem>
  abstract val proceedWithCheckout: Consumer<Unit>
  /**
   * Emits an Option, so a None emission can be told apart from one that carries offers.
   */
  abstract val showRfoWarning: Observable<Option<CartRfoOffers>>
  abstract val showContactlessAlcoholModal: Observable<AlcoholInstructionsParams>
  abstract val showContactlessAlcoholModalError: Observable<Unit>
  abstract val acknowledgeAlcoholRestrictions: Consumer<Boolean>
  abstract val alcoholRestrictionDialogClosedEvent: Consumer<Any>
}
