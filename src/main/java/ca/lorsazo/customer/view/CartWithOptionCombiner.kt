/*
 * Pairs the cart with an optional string for PaymentParamsUpdater and drops the Unit trigger.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.Tuple2
import ca.lorsazo.customer.model.Cart
import io.reactivex.functions.Function3
import kotlin.Unit

class CartWithOptionCombiner : Function3<Unit, Cart, Option<String>, Tuple2<Cart, Option<String>>> {
    override fun apply(unit: Unit, cart: Cart, option: Option<String>) =
        Tuple2(cart, option)
}
