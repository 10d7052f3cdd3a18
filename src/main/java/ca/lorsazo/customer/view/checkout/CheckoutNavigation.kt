/*
 * Closed set of checkout destinations. A when over it must handle None, Back and the two
 * data-carrying cases, which compare by value.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.OrderDetailed

sealed class CheckoutNavigation {
    object None : CheckoutNavigation()
    object Back : CheckoutNavigation()

    data class OrderTracker(val order: OrderDetailed, val userId: String, val isVBVPayment: Boolean, val restaurantId: String) : CheckoutNavigation()

    data class PhoneVerificationPending(val cartCountry: String, val message: String) : CheckoutNavigation()
}
