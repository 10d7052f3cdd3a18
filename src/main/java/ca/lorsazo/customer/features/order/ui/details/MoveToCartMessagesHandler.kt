/*
 * Shows the cart message alerts on the order details fragment and picks the screen to open once
 * they are dismissed.
 */
package ca.lorsazo.customer.features.order.ui.details

import ca.lorsazo.customer.cart.api.domain.model.CartMessage

internal class MoveToCartMessagesHandler(
  private val `fragment`: OrderDetailsFragment,
) : Function1<List<CartMessage>, Unit> {
  public override fun invoke(cartMessages: List<CartMessage>) {
        // Emits false on isSuccess before any alert is shown.
        `fragment`.isSuccess.onNext(false)
        // An empty current cart leads to the restaurant activity; otherwise the alert's Runnable
        // opens restaurant details.
        if (`fragment`.orderManager.currentCart.isEmpty)
          `fragment`.showCartMessagesAlerts(cartMessages,
              Runnable { `fragment`.moveToRestaurantActivity() })
        else `fragment`.showCartMessagesAlerts(cartMessages,
            Runnable { `fragment`.moveToRestaurantDetails() })
  }
}
