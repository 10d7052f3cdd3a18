/*
 * Maps any Throwable to CartState.Error, discarding the exception itself.
 */
package ca.lorsazo.customer.services

import io.reactivex.functions.Function

internal object ToCartStateError: Function<Throwable, CartState> {
    override fun apply(error: Throwable): CartState.Error = CartState.Error
}
