/*
 * Ignores the first value and returns the Cart's country cast to R; a non-Cart second value throws
 * ClassCastException.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.cart.model.Cart
import io.reactivex.functions.BiFunction

@Suppress("UNCHECKED_CAST")
class PhoneVerificationCountryPair<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(
            t1: T1,
            t2: T2
    ): R = (t2 as Cart).country as R
}
