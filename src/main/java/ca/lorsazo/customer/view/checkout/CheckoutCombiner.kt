/*
 * Combines a trigger, a cart, a customer and an optional address into one Option holding a tuple
 * for checkout.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option
import arrow.core.Some
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Customer

import io.reactivex.functions.Function4

import kotlin.Unit

class CheckoutCombiner : Function4<Unit, Cart, Customer, Option<Any?>, Any> {
    override fun apply(unit: Unit, cart: Cart, customer: Customer, address: Option<Any?>): Any {
        // Cart and customer are always wrapped in Some, so the result is None only when the
        // address is None.
        return tupled(Some(cart), Some(customer), address)
    }
}
