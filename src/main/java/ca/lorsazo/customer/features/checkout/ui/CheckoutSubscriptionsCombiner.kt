/*
 * Combines four values into one result: the Unit argument is dropped, cart and customer are each
 * wrapped in Some, and the option passes through unchanged, all three handed to
 * NotificationLite.tupled.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.profile.model.Customer
import io.reactivex.functions.Function4
import rx.internal.operators.NotificationLite

class CheckoutSubscriptionsCombiner<T1, T2, T3, T4, R> : Function4<Unit, Cart, Customer, Option<*>, Any> {

    override fun apply(unit: Unit, cart: Cart, customer: Customer, option: Option<*>): Any {
        return NotificationLite.tupled(Some(cart), Some(customer), option)
    }
}
