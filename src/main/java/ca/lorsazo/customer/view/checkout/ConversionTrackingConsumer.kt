/*
 * Records a finished checkout for conversion tracking by passing the order's id, the customer, the
 * cart and the restaurant from one tuple to ConversionTracking.storeOnCheckout.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple3

import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.OrderAndCart
import ca.lorsazo.customer.services.analytics.ConversionTracking

import com.lorretor.lorsazo_android.managers.models.Restaurant

import io.reactivex.functions.Consumer

object ConversionTrackingConsumer : Consumer<Tuple3<OrderAndCart, Customer, out Restaurant>> {
    override fun accept(it: Tuple3<OrderAndCart, Customer, out Restaurant>) {
        it.let {
            val (orderAndCart, customer, restaurant) = it
            // The order id and the cart both come from the OrderAndCart element, and nothing is
            // emitted or returned.
            ConversionTracking.storeOnCheckout(
                    orderId = orderAndCart.order.id,
                    customer = customer,
                    cart = orderAndCart.cart,
                    restaurant = restaurant
            )
        }

    }
}
